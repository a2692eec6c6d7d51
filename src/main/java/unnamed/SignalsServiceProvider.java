/*
 * Provider that builds a new SignalsResponseMapper on each call, pairing the common executor,
 * checked non-null first, with a fetcher from the wrapped provider.
 */
package unnamed;

public final class SignalsServiceProvider implements Provider2 {
    public final SignalsFetcherProvider signalsProvider;

    public SignalsServiceProvider(final SignalsFetcherProvider signalsProvider) {
        this.signalsProvider = signalsProvider;
    }

    @Override
    public final Object provide() {
        final ExecutorProvider executor = KeyRegistry.commonExecutor;
        Checks.requireNonNull(executor);
        final SignalsFetcher fetcher = this.signalsProvider.provide();
        return new SignalsResponseMapper(executor, fetcher);
    }
}
