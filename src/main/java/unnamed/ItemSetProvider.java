/*
 * Gets an item set from its source and collects it, together with the shared executor provider,
 * into a set. It null-checks both the provider and the result.
 */
package unnamed;

import java.util.Set;

public final class ItemSetProvider implements InstanceFactory {
    public final InstanceSource source;

    public ItemSetProvider(DelegateSource source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        ItemSet itemSet = (ItemSet)this.source.get();
        ExecutorProvider provider = KeyRegistry.executorProvider;
        InjectionSupport.checkNotNull(provider);
        Set set = InjectionSupport.collect(itemSet, provider);
        InjectionSupport.checkNotNull(set);
        return set;
    }
}
