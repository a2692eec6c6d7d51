/*
 * get returns the result of ParametersFactory.create with TemplateOptions.option and 8.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class TemplateSupplier implements SecureSupplier {
    @Override
    public final Object get() throws GeneralSecurityException {
        KeyRegistry registry = RegistryHolder.registry;
        return ParametersFactory.create(TemplateOptions.option, 8);
    }
}
