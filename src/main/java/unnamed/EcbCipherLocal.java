/*
 * Gives each thread its own AES/ECB/NoPadding cipher from the provider's factory; a security
 * exception is logged and leaves that thread with null.
 */
package unnamed;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

public final class EcbCipherLocal extends ThreadLocal<Cipher> {
    @Override
    public final Cipher initialValue() {
        try {
            return (Cipher)ProviderHolder.provider.factory.create("AES/ECB/NoPadding");
        }
        catch (GeneralSecurityException e) {
        	ErrorLogger.log(e);
        }
        return null;
    }
}
