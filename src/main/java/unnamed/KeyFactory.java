/*
 * BaseKeyFactory subclass whose createKey makes a KeyImpl from the raw key bytes and size; the
 * constructor passes the bytes to the base class.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

public final class KeyFactory extends BaseKeyFactory {
    public KeyFactory(byte[] keyValue) throws GeneralSecurityException {
        super(keyValue);
    }

    @Override
    public KeyHolder createKey(int size, byte[] keyValue) throws InvalidKeyException {
        // KeyImpl takes the bytes first and the size second, the reverse of createKey's order.
        return new KeyImpl(keyValue, size);
    }
}
