/*
 * Reports whether it is enabled and supplies a KeyPrimitive, which may fail.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface KeyPrimitiveProvider {
  boolean isEnabled();

  KeyPrimitive getPrimitive() throws GeneralSecurityException;
}
