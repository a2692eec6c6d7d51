/*
 * Provider that on each call takes a metadata listener from the first source and an executor from
 * the second and pairs them in a new ServiceWrapper; nothing is cached.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class PairedSuppliersProvider implements Provider2 {

    public final Source2 firstSource;
    public final Provider3 secondSource;

    public PairedSuppliersProvider(final Source2 firstSource, final Source2 secondSource) {
        this.firstSource = firstSource;
        this.secondSource = secondSource;
    }

    @Override
    public final Object provide() {

        final AdMetadataListener listener = (AdMetadataListener)this.firstSource.provide();
        final Executor executor = (Executor)this.secondSource.provide();

        return new ServiceWrapper(listener, executor);
    }
}
