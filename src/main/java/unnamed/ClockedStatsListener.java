/*
 * Turns ad lifecycle callbacks into timing marks on a shared AdTimingTracker and counters on its
 * StatsReporter. Any handler that takes more than one lock locks the tracker, then the reporter,
 * then the stats object, so new handlers should keep that nesting. Timing marks are recorded only
 * after onAdRequested has stored a request time other than -1, while load and failure counters
 * rise regardless. Handlers with empty bodies accept the callback and ignore it.
 */
package unnamed;

import com.google.android.gms.common.util.Clock;

import java.util.LinkedList;

public final class ClockedStatsListener implements CompletionListener,
        AdClickListener, AdImpressionListener, AdLoadListener, AdOpenListener, AdRequestListener {

    public final Clock clock;
    public final AdTimingTracker tracker;

    public ClockedStatsListener(final Clock clock, final AdTimingTracker tracker) {
        this.clock = clock;
        this.tracker = tracker;
    }

    /**
     * Each open after a request adds a new interval starting now, and onAdClosed fills in its end
     * later, so repeated opens give one interval each.
     */
    @Override
    public final void onAdOpened() {
        final AdTimingTracker adTracker = this.tracker;
        synchronized (adTracker.lock) {
            // -1 means no request time has been recorded yet
            if (adTracker.requestTime != -1L) {
                final TimedInterval interval = new TimedInterval(adTracker);
                interval.startTime = AdTimingTracker.getClock(adTracker).elapsedRealtime();
                adTracker.intervals.add(interval);
                adTracker.intervalCount += 1L;
                final StatsReporter reporter = adTracker.reporter;
                synchronized (reporter.lock) {
                    final RequestStats stats = reporter.stats;
                    synchronized (stats.lock) {
                        stats.openCount++;
                    }
                }
                reporter.report(adTracker);
            }
        }
    }

    /**
     * Only the first load after a request sets loadedTime; later loads keep it. loadCount still
     * rises on every call, even before any request.
     */
    @Override
    public final void onAdLoaded()  {
        final AdTimingTracker adTracker = this.tracker;
        synchronized (adTracker.lock) {
            if (adTracker.requestTime != -1L && adTracker.loadedTime == -1L) {
                adTracker.loadedTime = adTracker.clock.elapsedRealtime();
                adTracker.reporter.report(adTracker);
            }
            final StatsReporter reporter = adTracker.reporter;
            synchronized (reporter.lock) {
                final RequestStats stats = reporter.stats;
                synchronized (stats.lock) {
                    stats.loadCount++;
                }
            }
        }
    }

    /**
     * The clock is read before locking, so lock waiting does not shift the time. Every request
     * overwrites requestTime, and a report follows unless the clock returned -1.
     */
    @Override
    public final void onAdRequested(Session sessionContext)  {
        final Clock clock = this.clock;
        final AdTimingTracker adTracker = this.tracker;
        final long elapsedRealtime = clock.elapsedRealtime();
        synchronized (adTracker.lock) {
            adTracker.requestTime = elapsedRealtime;
            if (elapsedRealtime != -1L) {
                adTracker.reporter.report(adTracker);
            }
        }
    }

    @Override
    public final void onVisibilityChanged(boolean b) {
    }

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onAdLeftApplication() {
    }

    @Override
    public final void onRewarded(RewardInfo adErrorEvent, String adBreak, String adTag) {
    }

    /**
     * A load failure only raises the failure count; no timing mark changes.
     */
    @Override
    public final void onAdFailedToLoad(AdErrorInfo prefetch)  {
        final AdTimingTracker adTracker = this.tracker;
        synchronized (adTracker.lock) {
            final StatsReporter reporter = adTracker.reporter;
            synchronized (reporter.lock) {
                reporter.stats.recordFailure();
            }
        }
    }

    /**
     * Each impression after a request overwrites impressionTime, and no report is sent here.
     */
    @Override
    public final void onAdImpression() {
        final AdTimingTracker adTracker = this.tracker;
        synchronized (adTracker.lock) {
            if (adTracker.requestTime != -1L) {
                adTracker.impressionTime = adTracker.clock.elapsedRealtime();
            }
        }
    }

    @Override
    public final void onVideoPaused()  {
    }

    @Override
    public final void onSignalsRequested(SignalRequestParcel displayEvent) {
    }

    @Override
    public final void onVideoStarted()  {
    }

    @Override
    public final void onVideoCompleted() {
    }

    /**
     * Show failures add to the same failure counter as load failures.
     */
    @Override
    public final void onAdFailedToShow(AdErrorInfo cancellation)  {
        final AdTimingTracker adTracker = this.tracker;
        synchronized (adTracker.lock) {
            final StatsReporter reporter = adTracker.reporter;
            synchronized (reporter.lock) {
                reporter.stats.recordFailure();
            }
        }
    }

    @Override
    public final void onFocusChanged(boolean bool) {
    }

    @Override
    public final void onAdError(AdErrorInfo videoStart) {
    }

    /**
     * Only the most recent interval is closed, and only if it is still open; a close with no
     * intervals, or before any request, does nothing.
     */
    @Override
    public final void onAdClosed()  {
        final AdTimingTracker adTracker = this.tracker;
        synchronized (adTracker.lock) {
            if (adTracker.requestTime != -1L) {
                final LinkedList intervals = adTracker.intervals;
                if (!intervals.isEmpty()) {
                    final TimedInterval last = (TimedInterval) intervals.getLast();
                    if (last.endTime == -1L) {
                        last.endTime = AdTimingTracker.getClock(last.owner).elapsedRealtime();
                        adTracker.reporter.report(adTracker);
                    }
                }
            }
        }
    }
}
