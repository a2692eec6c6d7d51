/*
 * Combines a content child source with per-ad child sources into one media source whose published
 * timeline carries an ad playback state. New ad playback states enter through _access$100, which
 * sizes the holder grid and then calls updateAdMediaSources and updateSourceInfo. createPeriod
 * fills that grid lazily, one holder per ad slot, and releasePeriod empties slots again.
 * onChildSourceInfoRefreshed stores the content timeline or an ad's timeline; for an ad, it also
 * creates the inner periods of any periods waiting for it. updateSourceInfo publishes nothing
 * until both the content timeline and an ad playback state exist, then writes each known ad
 * duration into a rebuilt state.
 */
package unnamed;

import android.os.Handler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public final class AdsMediaSource extends BaseMediaSource {
    static {
        new MediaSource.MediaPeriodId(new Object());
    }

    /**
     * Timeline of the content child. It is set in onChildSourceInfoRefreshed and reset to null on
     * release, and updateSourceInfo needs it before anything is published.
     */
    public Timeline contentTimeline;
    /**
     * Current ad state. _access$100 replaces it with each new state, and updateSourceInfo replaces
     * it again with ad durations filled in, so it can differ from the last state received.
     */
    public AdPlaybackState adPlaybackState;
    /**
     * Holders indexed as [adGroupIndex][adIndexInAdGroup]. The outer length comes from the first
     * state's group count; inner arrays start empty and grow in createPeriod. A null slot means no
     * period for that ad is active.
     */
    public AdMediaPeriodHolder[][] adMediaPeriodHolders;
    /**
     * Created in prepareSourceInternal and set to null in releaseSourceInternal, which also stops
     * it.
     */
    public AdPlaybackListener adPlaybackListener;

    /**
     * IOException that keeps the given throwable as its cause.
     */
    public static final class AdPrepareException extends IOException {
        public AdPrepareException(Throwable th) {
            super(th);
        }
    }

    /**
     * State for one ad slot: the id of the period that created it, the periods currently handed
     * out for it, and the ad child's timeline once known.
     */
    public final class AdMediaPeriodHolder {
        public final MediaSource.MediaPeriodId id;
        /**
         * Periods returned by createPeriod for this slot and not yet released; when releasePeriod
         * empties the list, the slot in the grid is cleared.
         */
        public final ArrayList activeMediaPeriods = new ArrayList();
        /**
         * Null until the ad child reports a timeline; while null, new periods get no inner period
         * and onChildSourceInfoRefreshed creates it later.
         */
        public Timeline timeline;

        public AdMediaPeriodHolder(MediaSource.MediaPeriodId id) {
            this.id = id;
        }
    }

    public final class AdPlaybackListener {
        public final Handler playerHandler = MediaUtil.createHandler(null);
        /**
         * volatile so the true written by releaseSourceInternal is seen by whichever thread runs
         * the handler method below.
         */
        public volatile boolean stopped;

        /**
         * Drops states that arrive after release; otherwise hands the state to _access$100.
         */
        private void _lambda$onAdPlaybackState$0(AdPlaybackState adPlaybackState) {
            if (stopped) {
                return;
            }
            AdsMediaSource._access$100(AdsMediaSource.this, adPlaybackState);
        }
    }

    public final class PrepareCallback {
        public final MediaSourceRef mediaSourceRef;

        public PrepareCallback(MediaSourceRef mediaSourceRef) {
            this.mediaSourceRef = mediaSourceRef;
        }

        /**
         * Both static run methods only forward to the matching private handler; each handler first
         * fetches the ads loader and reads the period's ad group index.
         */
        public static void runOnPrepareError(PrepareCallback callback, MediaSource.MediaPeriodId mediaPeriodId, IOException exception) {
            callback._lambda$onPrepareError$1(mediaPeriodId, exception);
        }

        public static void runOnPrepareComplete(PrepareCallback callback, MediaSource.MediaPeriodId mediaPeriodId) {
            callback._lambda$onPrepareComplete$0(mediaPeriodId);
        }

        private void _lambda$onPrepareComplete$0(MediaSource.MediaPeriodId mediaPeriodId) {
            AdsMediaSource.access$400(AdsMediaSource.this);
            int adGroupIndex = mediaPeriodId.adGroupIndex;
            throw null;
        }

        private void _lambda$onPrepareError$1(MediaSource.MediaPeriodId mediaPeriodId, IOException exception) {
            AdsMediaSource.access$400(AdsMediaSource.this);
            int adGroupIndex = mediaPeriodId.adGroupIndex;
            throw null;
        }
    }

    /**
     * Builds a dispatcher that shares this source's listener list but reports events for window
     * index 0 and the given period id; _access$300 builds the same.
     */
    public static MediaSourceEventListener.EventDispatcher _access$000(AdsMediaSource source, MediaSource.MediaPeriodId mediaPeriodId) {
        MediaSourceEventListener.EventDispatcher eventDispatcher = source.eventDispatcher;
        return new MediaSourceEventListener.EventDispatcher(eventDispatcher.listenerAndHandlers, 0, mediaPeriodId);
    }

    /**
     * Installs a new ad playback state, then brings holders and the published timeline up to date.
     */
    public static void _access$100(AdsMediaSource source, AdPlaybackState adPlaybackState) {
        AdPlaybackState previousState = source.adPlaybackState;
        if (previousState == null) {
            // The first state sizes the outer array to its group count and puts one shared
            // zero-length array in every group. Sharing it is harmless, because createPeriod
            // replaces a group's array with a longer copy before writing to it.
            Arrays.fill(source.adMediaPeriodHolders = new AdMediaPeriodHolder[adPlaybackState.adGroupCount][], new AdMediaPeriodHolder[0]);
        } else {
            // Later states must keep the same group count, because the grid's outer length was
            // fixed by the first one; checkState fails otherwise.
            Assertions.checkState(adPlaybackState.adGroupCount == previousState.adGroupCount);
        }
        source.adPlaybackState = adPlaybackState;
        // Holders are refreshed against the new state before durations are recomputed and the
        // timeline is republished.
        source.updateAdMediaSources();
        source.updateSourceInfo();
    }

    public static Handler access$200(AdsMediaSource source) {
        source.getClass();
        return null;
    }

    public static MediaSourceEventListener.EventDispatcher _access$300(AdsMediaSource source, MediaSource.MediaPeriodId mediaPeriodId) {
        MediaSourceEventListener.EventDispatcher eventDispatcher = source.eventDispatcher;
        return new MediaSourceEventListener.EventDispatcher(eventDispatcher.listenerAndHandlers, 0, mediaPeriodId);
    }

    public static AdsLoader access$400(AdsMediaSource source) {
        source.getClass();
        return null;
    }

    /**
     * Registers and prepares a child source under the given id through the base class.
     */
    public static void access$500(AdsMediaSource source, Object id, MediaSource mediaSource) {
        source.prepareChildSource(id, mediaSource);
    }

    public static Timeline.Period access$600(AdsMediaSource source) {
        source.getClass();
        return null;
    }

    /**
     * Removes the child registered under id, releases it for its caller, and detaches its event
     * and DRM listener. getClass throws a NullPointerException if no child is registered under id.
     */
    public static void _access$700(AdsMediaSource source, Object id) {
        BaseMediaSource.MediaSourceAndListener child = source.childSources.remove(id);
        child.getClass();
        MediaSource mediaSource = child.mediaSource;
        mediaSource.releaseSource(child.caller);
        BaseMediaSource.ForwardingEventListener eventListener = child.eventListener;
        mediaSource.removeEventListener(eventListener);
        mediaSource.removeDrmEventListener(eventListener);
    }

    private void _lambda$prepareSourceInternal$0(AdPlaybackListener listener) {
        throw null;
    }

    private void _lambda$releaseSourceInternal$1(AdPlaybackListener listener) {
        throw null;
    }

    @Override
    public final MediaPeriod createPeriod(MediaSource.MediaPeriodId id, Allocator allocator, long startPositionUs) {
        // An ad playback state is required: getClass throws a NullPointerException if none has
        // arrived yet.
        AdPlaybackState adPlaybackState = this.adPlaybackState;
        adPlaybackState.getClass();
        // Ad ids take the holder path only when the state has at least one group; every other id
        // gets a plain content period below.
        if (adPlaybackState.adGroupCount > 0 && id.isAd()) {
            int adGroupIndex = id.adGroupIndex;
            int adIndexInAdGroup = id.adIndexInAdGroup;
            AdMediaPeriodHolder[][] holders = this.adMediaPeriodHolders;
            AdMediaPeriodHolder[] groupHolders = holders[adGroupIndex];
            // Grows the group's array so the index fits and leaves the new slots null; a group of
            // length 0 asked for ad index 2 becomes an array of length 3.
            if (groupHolders.length <= adIndexInAdGroup) {
                holders[adGroupIndex] = Arrays.copyOf(groupHolders, adIndexInAdGroup + 1);
            }
            AdMediaPeriodHolder holder = this.adMediaPeriodHolders[adGroupIndex][adIndexInAdGroup];
            // The first period for a slot creates its holder and re-runs updateAdMediaSources.
            if (holder == null) {
                holder = new AdMediaPeriodHolder(id);
                this.adMediaPeriodHolders[adGroupIndex][adIndexInAdGroup] = holder;
                updateAdMediaSources();
            }
            AdMediaPeriod mediaPeriod = new AdMediaPeriod(id, allocator, startPositionUs);
            holder.activeMediaPeriods.add(mediaPeriod);
            Timeline timeline = holder.timeline;
            // If the ad's timeline is already known, the inner period is created at once from that
            // timeline's only period uid and the requested window sequence number; otherwise
            // onChildSourceInfoRefreshed creates it later.
            if (timeline != null) {
                Object periodUid = timeline.getUidOfPeriod(0);
                mediaPeriod.createPeriod(new MediaSource.MediaPeriodId(id.windowSequenceNumber, periodUid));
            }
            return mediaPeriod;
        }
        // Content periods get their inner period at once, with the id unchanged.
        AdMediaPeriod mediaPeriod = new AdMediaPeriod(id, allocator, startPositionUs);
        mediaPeriod.setMediaSource(null);
        mediaPeriod.createPeriod(id);
        return mediaPeriod;
    }

    @Override
    public MediaSource.MediaPeriodId getMediaPeriodIdForChildMediaPeriodId(Object obj, MediaSource.MediaPeriodId mediaPeriodId) {
        if (((MediaSource.MediaPeriodId) obj).isAd()) {
            return (MediaSource.MediaPeriodId) obj;
        }
        return mediaPeriodId;
    }

    @Override
    public final MediaSourceRef getMediaItem() {
        throw null;
    }

    @Override
    public final void updateMediaItem(MediaSourceRef mediaSourceRef) {
        throw null;
    }

    @Override
    public final void releasePeriod(MediaPeriod mediaPeriod) {
        AdMediaPeriod adMediaPeriod = (AdMediaPeriod) mediaPeriod;
        MediaSource.MediaPeriodId mediaPeriodId = adMediaPeriod.id;
        if (mediaPeriodId.isAd()) {
            int adGroupIndex = mediaPeriodId.adGroupIndex;
            int adIndexInAdGroup = mediaPeriodId.adIndexInAdGroup;
            AdMediaPeriodHolder adMediaPeriodHolder = this.adMediaPeriodHolders[adGroupIndex][adIndexInAdGroup];
            adMediaPeriodHolder.getClass();
            ArrayList activeMediaPeriods = adMediaPeriodHolder.activeMediaPeriods;
            activeMediaPeriods.remove(adMediaPeriod);
            adMediaPeriod.releasePeriod();
            if (activeMediaPeriods.isEmpty()) {
                this.adMediaPeriodHolders[adGroupIndex][adIndexInAdGroup] = null;
                return;
            }
            return;
        }
        adMediaPeriod.releasePeriod();
    }

    @Override
    public void onChildSourceInfoRefreshed(Object obj, MediaSource mediaSource, Timeline timeline) {
        boolean isAd = ((MediaSource.MediaPeriodId) obj).isAd();
        boolean singlePeriod = false;
        if (isAd) {
            int adGroupIndex = ((MediaSource.MediaPeriodId) obj).adGroupIndex;
            int adIndexInAdGroup = ((MediaSource.MediaPeriodId) obj).adIndexInAdGroup;
            AdMediaPeriodHolder adMediaPeriodHolder = this.adMediaPeriodHolders[adGroupIndex][adIndexInAdGroup];
            adMediaPeriodHolder.getClass();
            ArrayList activeMediaPeriods = adMediaPeriodHolder.activeMediaPeriods;
            if (timeline.getPeriodCount() == 1) {
                singlePeriod = true;
            }
            Assertions.checkArgument(singlePeriod);
            // Only the first timeline for a holder creates the waiting inner periods, each from
            // its own id's window sequence number and the uid of period 0. Later refreshes only
            // replace the stored timeline.
            if (adMediaPeriodHolder.timeline == null) {
                Object periodUid = timeline.getUidOfPeriod(0);
                for (int i = 0; i < activeMediaPeriods.size(); i++) {
                    AdMediaPeriod adMediaPeriod = (AdMediaPeriod) activeMediaPeriods.get(i);
                    adMediaPeriod.createPeriod(new MediaSource.MediaPeriodId(adMediaPeriod.id.windowSequenceNumber, periodUid));
                }
            }
            adMediaPeriodHolder.timeline = timeline;
        } else {
            if (timeline.getPeriodCount() == 1) {
                singlePeriod = true;
            }
            Assertions.checkArgument(singlePeriod);
            this.contentTimeline = timeline;
        }
        // Every refresh, ad or content, republishes through updateSourceInfo.
        updateSourceInfo();
    }

    @Override
    public final void prepareSourceInternal(TransferListener transferListener) {
        super.prepareSourceInternal(transferListener);
        // The listener is created only after the base class has prepared.
        adPlaybackListener = new AdPlaybackListener();
        throw null;
    }

    @Override
    public final void releaseSourceInternal() {
        super.releaseSourceInternal();
        AdPlaybackListener listener = this.adPlaybackListener;
        listener.getClass();
        this.adPlaybackListener = null;
        listener.stopped = true;
        listener.playerHandler.removeCallbacksAndMessages(null);
        contentTimeline = null;
        adPlaybackState = null;
        adMediaPeriodHolders = new AdMediaPeriodHolder[0][];
        throw null;
    }

    /**
     * Visits every holder in the grid and looks up the ad group's mediaItems entry at the same
     * index. A null adPlaybackState, an empty slot, or an index past mediaItems leaves the slot
     * alone.
     */
    public final void updateAdMediaSources() {
        AdPlaybackState adPlaybackState = this.adPlaybackState;
        if (adPlaybackState != null) {
            for (int i = 0; i < adMediaPeriodHolders.length; i++) {
                int j = 0;
                while (true) {
                    AdMediaPeriodHolder[] groupHolders = adMediaPeriodHolders[i];
                    if (j >= groupHolders.length) {
                        break;
                    }
                    AdMediaPeriodHolder holder = groupHolders[j];
                    AdPlaybackState.AdGroup adGroup = adPlaybackState.getAdGroup(i);
                    if (holder != null) {
                        MediaSourceRef[] mediaItems = adGroup.mediaItems;
                        if (j < mediaItems.length && mediaItems[j] != null) {
                            throw null;
                        }
                    }
                    j++;
                }
            }
        }
    }

    // Rebuilds the ad playback state with ad durations taken from the prepared ad timelines.
    public final void updateSourceInfo() {
        Timeline timeline = this.contentTimeline;
        AdPlaybackState adPlaybackState = this.adPlaybackState;
        // Nothing is published until both the content timeline and the ad state exist.
        if (!(adPlaybackState == null || timeline == null)) {
            int adGroupCount = adPlaybackState.adGroupCount;
            // With no ad groups, the content timeline is published unchanged.
            if (adGroupCount == 0) {
                refreshSourceInfo(timeline);
                return;
            }
            // Duration matrix shaped like the holder grid, one entry per slot.
            long[][] durationsUs = new long[this.adMediaPeriodHolders.length][];
            int groupIndex = 0;
            int i = 0;
            while (true) {
                AdMediaPeriodHolder[][] holders = this.adMediaPeriodHolders;
                if (i >= holders.length) {
                    break;
                }
                durationsUs[i] = new long[holders[i].length];
                int j = 0;
                while (true) {
                    AdMediaPeriodHolder[] groupHolders = this.adMediaPeriodHolders[i];
                    if (j >= groupHolders.length) {
                        break;
                    }
                    AdMediaPeriodHolder adMediaPeriodHolder = groupHolders[j];
                    // Marker value kept for slots with no holder or no ad timeline yet.
                    long durationUs = -9223372036854775807L;
                    long[] groupDurationsUs = durationsUs[i];
                    Timeline holderTimeline;
                    if (!(adMediaPeriodHolder == null || (holderTimeline = adMediaPeriodHolder.timeline) == null)) {
                        // Known durations come from the ad timeline's only period.
                        durationUs = holderTimeline.getPeriod(0, access$600(this), false).durationUs;
                    }
                    groupDurationsUs[j] = durationUs;
                    j++;
                }
                i++;
            }
            AdPlaybackState.AdGroup[] adGroups = this.adPlaybackState.adGroups;
            AdPlaybackState.AdGroup[] newAdGroups = (AdPlaybackState.AdGroup[]) MediaUtil.copyArray(adGroups.length, adGroups);
            while (groupIndex < adGroupCount) {
                AdPlaybackState.AdGroup adGroup = newAdGroups[groupIndex];
                long[] groupDurationsUs = durationsUs[groupIndex];
                adGroup.getClass();
                int count = adGroup.count;
                int length = groupDurationsUs.length;
                MediaSourceRef[] mediaItems = adGroup.mediaItems;
                // Pads the durations with the marker up to the number of media items: 1 duration
                // against 3 media items gives [d0, marker, marker]. Math.max always yields
                // mediaItems.length here because of the branch condition.
                if (length < mediaItems.length) {
                    int max = Math.max(mediaItems.length, length);
                    groupDurationsUs = Arrays.copyOf(groupDurationsUs, max);
                    Arrays.fill(groupDurationsUs, length, max, -9223372036854775807L);
                } else if (count != -1 && groupDurationsUs.length > mediaItems.length) {
                    groupDurationsUs = Arrays.copyOf(groupDurationsUs, mediaItems.length);
                }
                // The rebuilt group copies every field of the old one except the durations.
                newAdGroups[groupIndex] = new AdPlaybackState.AdGroup(adGroup.timeUs, count, adGroup.originalCount, adGroup.states, adGroup.mediaItems, groupDurationsUs, adGroup.contentResumeOffsetUs, adGroup.isServerSideInserted);
                groupIndex++;
            }
            // The new state is stored so later calls see the durations, then published inside a
            // single-period timeline that wraps the content timeline.
            this.adPlaybackState = new AdPlaybackState(newAdGroups);
            refreshSourceInfo(new SinglePeriodTimeline(timeline, this.adPlaybackState));
        }
    }
}
