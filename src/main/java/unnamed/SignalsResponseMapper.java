/*
 * Async transform that turns a signal request into a parsed response future. Excluded identifiers
 * fail at once with SignalsException(1). Otherwise signals come from the fetcher: from its
 * background executor when the async flag is on, from its source when it is off. The fetch is
 * bounded by a timeout in seconds taken from a flag. Any Throwable, timeouts included, goes to the
 * fetcher's failure handler with the caller's UID. ResponseParser then parses the result on the
 * stored executor.
 */
package unnamed;

import android.os.Binder;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class SignalsResponseMapper implements AsyncTransform {

    public final Executor executor;
    public final SignalsFetcher signalsHelper;

    public SignalsResponseMapper(final ExecutorProvider executor, final SignalsFetcher signalsHelper) {
        this.executor = executor;
        this.signalsHelper = signalsHelper;
    }

    @Override
    public final ResultFuture apply(final Object o) throws Exception {

        final SignalRequestParcel request = (SignalRequestParcel)o;
        final String identifier = request.identifier;
        final PreferenceUtils preferenceUtils = AppHolder.INSTANCE.preferenceUtils;
        final boolean excluded = PreferenceUtils.isExcluded(identifier);
        final SignalsFetcher signalsHelper = this.signalsHelper;
        ResultFuture future;
        if (excluded) {
            future = FutureUtil.immediateFailedFuture(new SignalsException(1));
        }
        else {
            final BooleanFlag asyncFlag = FlagKeys.FETCH_SIGNALS_ASYNC;
            future = ((Boolean) FlagHolder.INSTANCE.values.get(asyncFlag)).booleanValue()
                    ? signalsHelper.backgroundExecutor.submit(() -> SignalsFetcher.fetchSignals(signalsHelper, request))
                    : signalsHelper.signalsSource.fetch(request);
        }
        // The caller UID is read here, on the calling thread, because the failure lambda may run
        // on another thread, where Binder.getCallingUid would not report this caller.
        final int callingUid = Binder.getCallingUid();
        final ChainableFuture chainable = ChainableFuture.from(future);
        final IntegerFlag timeoutFlag = FlagKeys.SIGNALS_TIMEOUT_SECONDS;
        final long timeoutSeconds = ((Integer) FlagHolder.INSTANCE.values.get(timeoutFlag)).intValue();
        final ScheduledExecutorService scheduler = signalsHelper.scheduler;
        return FutureUtil.transformAsync(FutureUtil.catchingAsync((ChainableFuture) FutureUtil.withTimeout(chainable, timeoutSeconds, TimeUnit.SECONDS, scheduler), Throwable.class,
                error -> SignalsFetcher.handleFailure(signalsHelper, request, callingUid, (Throwable) error), signalsHelper.callbackExecutor),
                new ResponseParser(request), this.executor);
    }
}
