/*
 * Each create call returns a new object from a fresh ParamsBuilder. It sets 32 for key, IV and tag
 * size, 16 for salt size, and the DEFAULT prefix and digest types.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class KeyTemplateProvider implements KeyTemplateFactory {
   @Override
   public final Object create() throws GeneralSecurityException {
      KeyParams params = KeyParamsHolder.PARAMS;
      ParamsBuilder builder = new ParamsBuilder(null);
      builder.setKeySize(32);
      builder.setIvSize(32);
      builder.setTagSize(32);
      builder.setSaltSize(16);
      builder.outputPrefixType = PrefixVariant.DEFAULT;
      builder.hashType = DigestType.DEFAULT;
      return builder.build();
   }
}
