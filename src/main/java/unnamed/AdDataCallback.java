/*
 * Binder callback interface for reporting errors, raw bytes, completion, status codes, wrapped
 * results and cancellation; every method may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdDataCallback extends IInterface {
    void onError(int code) throws RemoteException;

    void onData(byte[] data) throws RemoteException;

    void onComplete() throws RemoteException;

    void onStatus(int status) throws RemoteException;

    void onResult(WrappedObject wrapper, String value) throws RemoteException;

    void onCancelled() throws RemoteException;
}
