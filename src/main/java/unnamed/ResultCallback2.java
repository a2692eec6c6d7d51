/*
 * Binder callback interface that reports completion and an integer status; each call may throw
 * RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface ResultCallback2 extends IInterface {
    void onDone() throws RemoteException;

    void onStatus(int status) throws RemoteException;
}
