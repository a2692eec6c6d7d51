/*
 * Creates a key by filling a builder with the given parameters, the optional id requirement and
 * random key material.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class KeyFactoryAdapter implements KeyFactory {
  @Override
  public final Primitive createKey(KeyMaterial keyMaterialFactory, Integer idRequirement)
      throws GeneralSecurityException {
    KeyParams params = (KeyParams) keyMaterialFactory;
    KeyTypeInfo typeInfo = KeyRegistry.DEFAULTS;
    KeyBuilder builder = new KeyBuilder(null);
    builder.parameters = params;
    builder.idRequirement = idRequirement;
    // Each call draws new random bytes of length keySizeBytes, so each call yields a different
    // key.
    builder.keyBytes = SecretBytes.randomBytes(params.keySizeBytes);
    return builder.build();
  }
}
