/*
 * Keeps the player's ordered playlist of child media sources, each wrapped in a MediaSourceHolder
 * around a MaskingMediaSource, and builds a PlaylistTimeline over them. Each holder records the
 * index of its first window in the combined timeline. Insertions, removals and createTimeline keep
 * that index equal to the sum of the window counts of the holders before it. Once prepared is set,
 * added holders are prepared with a ChildListener and a ForwardingEventListener stored in
 * listenerByHolder. A removed holder is released only after its last active media period is
 * released. Child events are remapped to playlist window indices and period ids and posted to the
 * message handler for the analytics collector.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class MediaSourceList {
    public final PlayerId playerId;
    /**
     * Replaced by addMediaSources only when it adds at least one holder; createTimeline passes it
     * to each new PlaylistTimeline.
     */
    public ShuffleOrder shuffleOrder;
    /**
     * When true, added holders have their child prepared at once and removed holders may be
     * released; while false, this class does neither.
     */
    public boolean prepared;
    /**
     * Passed to each child's prepareSource at preparation time, so a later change reaches only
     * children prepared afterwards.
     */
    public MediaTransferListener mediaTransferListener;
    /**
     * Thread onto which ForwardingEventListener posts remapped child events before they reach the
     * analytics collector.
     */
    public final MessageHandler handler;
    /**
     * Its handler receives the messages queued when a child reports a new timeline.
     */
    public final PlayerInternal player;
    /**
     * Keyed by object identity, so two periods that compare equal stay separate entries.
     * releaseMediaPeriod requires the period to be present. addMediaSources checks whether the map
     * is empty to decide between delaying and disabling a new child.
     */
    public final IdentityHashMap<MediaPeriod, MediaSourceHolder> mediaSourceByMediaPeriod;
    /**
     * Lookup of holders by uid; entries are added and removed together with the holder list.
     */
    public final HashMap mediaSourceByUid;
    /**
     * Holders in playlist order. Each holder's firstWindowIndex equals the total window count of
     * the holders before it.
     */
    public final ArrayList mediaSourceHolders;
    public final AnalyticsCollector analyticsCollector;
    /**
     * Holders prepared while no media period was mapped. cleanupDelayedHolders later disables
     * those that still have no active periods.
     */
    public final HashSet delayedHolders;
    /**
     * Callbacks of each prepared holder; an entry exists from prepareChildSource until
     * maybeReleaseChild removes it.
     */
    public final HashMap<MediaSourceHolder, MediaSourceCallbacks> listenerByHolder;

    /**
     * Starts with an empty playlist and a DefaultShuffleOrder, and stays unprepared until prepared
     * is set.
     */
    public MediaSourceList(PlayerInternal player, AnalyticsCollector analyticsCollector, MessageHandler handler, PlayerId playerId) {
        this.playerId = playerId;
        this.player = player;
        this.shuffleOrder = new ShuffleOrder.DefaultShuffleOrder();
        this.mediaSourceByMediaPeriod = new IdentityHashMap<>();
        this.mediaSourceByUid = new HashMap();
        this.mediaSourceHolders = new ArrayList();
        this.analyticsCollector = analyticsCollector;
        this.handler = handler;
        this.listenerByHolder = new HashMap<>();
        this.delayedHolders = new HashSet();
    }

    // Entry point used by ChildListener when a child source reports a new timeline.
    public static void onChildSourceRefreshed(MediaSourceList mediaSourceList, AbstractMediaSource mediaSource, Timeline timeline) {
        mediaSourceList.onPrepareChildSource(mediaSource, timeline);
    }

    /**
     * Inserts the holders at index in their given order and returns the rebuilt timeline; the k-th
     * holder lands at index+k. An empty list leaves both the shuffle order and the playlist
     * untouched.
     */
    public final Timeline addMediaSources(int index, List<MediaSourceHolder> mediaSourceHolders, ShuffleOrder shuffleOrder) {
        if (!mediaSourceHolders.isEmpty()) {
            this.shuffleOrder = shuffleOrder;
            int i = index;
            while (i < mediaSourceHolders.size() + index) {
                MediaSourceHolder mediaSourceHolder = (MediaSourceHolder) mediaSourceHolders.get(i - index);
                ArrayList arrayList = this.mediaSourceHolders;
                // The new holder starts right after its predecessor: with A at 0 holding 2
                // windows, a holder inserted at 1 gets firstWindowIndex 2. A re-added holder also
                // has its removed flag and stale period ids reset.
                if (i > 0) {
                    MediaSourceHolder mediaSourceHolder2 = (MediaSourceHolder) arrayList.get(i - 1);
                    MaskingTimeline previousTimeline = mediaSourceHolder2.maskingMediaSource.timeline;
                    int i2 = mediaSourceHolder2.firstWindowIndex;
                    mediaSourceHolder.firstWindowIndex = previousTimeline.timeline.getWindowCount() + i2;
                    mediaSourceHolder.isRemoved = false;
                    mediaSourceHolder.activeMediaPeriods.clear();
                } else {
                    mediaSourceHolder.firstWindowIndex = 0;
                    mediaSourceHolder.isRemoved = false;
                    mediaSourceHolder.activeMediaPeriods.clear();
                }
                // Holders from i onward move later by the new holder's window count before it is
                // inserted in front of them. For example, B at 2 becomes 5 when a 3-window holder
                // is inserted before it.
                int windowCount = mediaSourceHolder.maskingMediaSource.timeline.timeline.getWindowCount();
                for (int i3 = i; i3 < arrayList.size(); i3++) {
                    ((MediaSourceHolder) arrayList.get(i3)).firstWindowIndex += windowCount;
                }
                arrayList.add(i, mediaSourceHolder);
                this.mediaSourceByUid.put(mediaSourceHolder.uid, mediaSourceHolder);
                if (this.prepared) {
                    prepareChildSource(mediaSourceHolder);
                    // With no period mapped yet, the holder is parked in delayedHolders for
                    // cleanupDelayedHolders. Otherwise its freshly prepared child is disabled at
                    // once through the callbacks just registered.
                    if (this.mediaSourceByMediaPeriod.isEmpty()) {
                        this.delayedHolders.add(mediaSourceHolder);
                    } else {
                        MediaSourceCallbacks mediaSourceCallbacks = (MediaSourceCallbacks) this.listenerByHolder.get(mediaSourceHolder);
                        if (mediaSourceCallbacks != null) {
                            mediaSourceCallbacks.mediaSource.disable(mediaSourceCallbacks.listener);
                        }
                    }
                }
                i++;
            }
        }
        return createTimeline();
    }

    /**
     * Recomputes every firstWindowIndex as a running sum before building the timeline; window
     * counts 2, 3 and 1 give offsets 0, 2 and 5. An empty playlist yields Timeline.EMPTY.
     */
    public final Timeline createTimeline() {
        ArrayList arrayList = this.mediaSourceHolders;
        if (arrayList.isEmpty()) {
            return Timeline.EMPTY;
        }
        int i = 0;
        for (int i2 = 0; i2 < arrayList.size(); i2++) {
            MediaSourceHolder mediaSourceHolder = (MediaSourceHolder) arrayList.get(i2);
            mediaSourceHolder.firstWindowIndex = i;
            i += mediaSourceHolder.maskingMediaSource.timeline.timeline.getWindowCount();
        }
        return new PlaylistTimeline(arrayList, this.shuffleOrder);
    }

    /**
     * Disables each delayed holder whose active period list is empty and drops it from the set;
     * holders still serving periods stay for a later pass. A holder with no callbacks is simply
     * dropped.
     */
    public final void cleanupDelayedHolders() {
        Iterator it = this.delayedHolders.iterator();
        while (it.hasNext()) {
            MediaSourceHolder mediaSourceHolder = (MediaSourceHolder) it.next();
            if (mediaSourceHolder.activeMediaPeriods.isEmpty()) {
                MediaSourceCallbacks mediaSourceCallbacks = (MediaSourceCallbacks) this.listenerByHolder.get(mediaSourceHolder);
                if (mediaSourceCallbacks != null) {
                    mediaSourceCallbacks.mediaSource.disable(mediaSourceCallbacks.listener);
                }
                // Removal goes through the iterator, because changing the HashSet directly during
                // the loop would throw ConcurrentModificationException.
                it.remove();
            }
        }
    }

    /**
     * Releases a child only when it is both removed from the playlist and has no active periods.
     * It is therefore called after a removal and after a period release, and whichever of the two
     * comes last performs the release.
     */
    public final void maybeReleaseChild(MediaSourceHolder mediaSourceHolder) {
        if (mediaSourceHolder.isRemoved && mediaSourceHolder.activeMediaPeriods.isEmpty()) {
            MediaSourceCallbacks mediaSourceCallbacks = (MediaSourceCallbacks) this.listenerByHolder.remove(mediaSourceHolder);
            // A holder reaching here must have been prepared; if it has no callbacks, this throws
            // NullPointerException.
            Objects.requireNonNull(mediaSourceCallbacks);
            ForwardingEventListener forwardingEventListener = mediaSourceCallbacks.eventListener;
            MediaSource mediaSource = mediaSourceCallbacks.mediaSource;
            // Releasing the source and detaching both listeners stops further events for this
            // holder. It is also dropped from delayedHolders, so a later cleanup does not disable
            // a released source.
            mediaSource.releaseSource(mediaSourceCallbacks.listener);
            mediaSource.removeEventListener(forwardingEventListener);
            mediaSource.removeDrmEventListener(forwardingEventListener);
            this.delayedHolders.remove(mediaSourceHolder);
        }
    }

    /**
     * Ignores which child and timeline changed: it only has the player's handler drop pending
     * message 2 and queue message 22.
     */
    private void onPrepareChildSource(MediaSource mediaSource, Timeline timeline) {
        MessageHandler messageHandler = this.player.handler;
        messageHandler.removeMessages(2);
        messageHandler.sendEmptyMessage(22);
    }

    /**
     * Registers the callbacks in listenerByHolder before preparing, so that disable and release
     * can find them. The ChildListener reports timeline changes; the ForwardingEventListener
     * remaps this holder's load and DRM events.
     */
    public final void prepareChildSource(MediaSourceHolder mediaSourceHolder) {
        AbstractMediaSource mediaSource = mediaSourceHolder.maskingMediaSource;
        ChildListener childListener = new ChildListener(this);
        ForwardingEventListener forwardingEventListener = new ForwardingEventListener(mediaSourceHolder);
        MediaSourceCallbacks mediaSourceCallbacks = new MediaSourceCallbacks(mediaSource, childListener, forwardingEventListener);
        this.listenerByHolder.put(mediaSourceHolder, mediaSourceCallbacks);
        int sdkInt = PlatformUtil.SDK_INT;
        // Event listeners run on this thread's looper, or on the main looper when the calling
        // thread has none.
        Looper myLooper = Looper.myLooper();
        if (myLooper == null) {
            myLooper = Looper.getMainLooper();
        }
        mediaSource.addEventListener(new Handler(myLooper, null), forwardingEventListener);
        Looper myLooper2 = Looper.myLooper();
        if (myLooper2 == null) {
            myLooper2 = Looper.getMainLooper();
        }
        mediaSource.addDrmEventListener(new Handler(myLooper2, null), forwardingEventListener);
        // Prepared with the transfer listener and player id current at this moment.
        mediaSource.prepareSource(childListener, this.mediaTransferListener, this.playerId);
    }

    /**
     * Unmaps the period, has the masking source release it and removes its id from the holder's
     * active list. An unknown period throws NullPointerException, and the period must be an
     * AdMediaPeriod for the cast to succeed.
     */
    public final void releaseMediaPeriod(MediaPeriod mediaPeriod) {
        IdentityHashMap<MediaPeriod, MediaSourceHolder> identityHashMap = this.mediaSourceByMediaPeriod;
        MediaSourceHolder mediaSourceHolder = (MediaSourceHolder) identityHashMap.remove(mediaPeriod);
        Objects.requireNonNull(mediaSourceHolder);
        mediaSourceHolder.maskingMediaSource.releasePeriod(mediaPeriod);
        mediaSourceHolder.activeMediaPeriods.remove(((AdMediaPeriod) mediaPeriod).id);
        // Delayed holders are disabled only while some other period is still mapped. The holder
        // itself is then released if it had already been removed.
        if (!identityHashMap.isEmpty()) {
            cleanupDelayedHolders();
        }
        maybeReleaseChild(mediaSourceHolder);
    }

    /**
     * Removes holders in [fromIndex, toIndex) from the last one down, so every index still to be
     * visited stays valid. An empty or inverted range does nothing. No timeline is returned;
     * createTimeline builds the updated one.
     */
    public final void removeMediaSourceRange(int fromIndex, int toIndex) {
        for (int i = toIndex - 1; i >= fromIndex; i--) {
            ArrayList arrayList = this.mediaSourceHolders;
            MediaSourceHolder mediaSourceHolder = (MediaSourceHolder) arrayList.remove(i);
            this.mediaSourceByUid.remove(mediaSourceHolder.uid);
            // Later holders move earlier by the removed window count; removing a 3-window holder
            // shifts a follower at 5 back to 2.
            int i2 = -mediaSourceHolder.maskingMediaSource.timeline.timeline.getWindowCount();
            for (int i3 = i; i3 < arrayList.size(); i3++) {
                ((MediaSourceHolder) arrayList.get(i3)).firstWindowIndex += i2;
            }
            // Marked removed so that, if periods are still active, releaseMediaPeriod performs the
            // release later. Before preparation nothing is released.
            mediaSourceHolder.isRemoved = true;
            if (this.prepared) {
                maybeReleaseChild(mediaSourceHolder);
            }
        }
    }

    /**
     * One playlist entry: its masking source, a fresh identity uid, the period ids still in use,
     * its window offset and whether it has left the playlist.
     */
    public static final class MediaSourceHolder implements MediaSourceInfoHolder {
        public final Object uid;
        public final MaskingMediaSource maskingMediaSource;
        /**
         * Period ids in use; toWindowPeriodPair matches incoming events against them by window
         * sequence number.
         */
        public final ArrayList activeMediaPeriods;

        /**
         * Index of the holder's first window in the whole playlist, kept current by insertions,
         * removals and createTimeline.
         */
        public int firstWindowIndex;

        /**
         * Set on removal and cleared on re-insertion. A removed holder is released once it also
         * has no active periods.
         */
        public boolean isRemoved;

        public MediaSourceHolder(MediaSource mediaSource, boolean useLazyPreparation) {
            this.maskingMediaSource = new MaskingMediaSource(mediaSource, useLazyPreparation);
            this.activeMediaPeriods = new ArrayList();
            // A new Object per holder makes each uid unique, even when the same media source is
            // added twice.
            this.uid = new Object();
        }

        @Override
        public final Object getUid() {
            return this.uid;
        }

        @Override
        public final Timeline getTimeline() {
            return this.maskingMediaSource.timeline;
        }
    }

    /**
     * Bundles what prepareChildSource attached to a child, so that disable and release can undo it
     * with the same listener instances.
     */
    public static final class MediaSourceCallbacks {
        public final MediaSource mediaSource;

        public final ChildListener listener;
        public final ForwardingEventListener eventListener;

        public MediaSourceCallbacks(MediaSource mediaSource, ChildListener listener, ForwardingEventListener eventListener) {
            this.mediaSource = mediaSource;
            this.listener = listener;
            this.eventListener = eventListener;
        }
    }

    /**
     * Receives one holder's media and DRM events on the looper chosen at registration. It remaps
     * them to playlist coordinates and reposts them to the list's handler, where the analytics
     * collector gets them. Events for periods the holder no longer tracks are dropped.
     */
    public final class ForwardingEventListener implements MediaSourceEventListener, DrmSessionEventListener {
        public final MediaSourceHolder holder;

        public ForwardingEventListener(MediaSourceHolder mediaSourceHolder) {
            this.holder = mediaSourceHolder;
        }

        @Override
        public final void onDrmKeysLoaded(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
            // As in every callback here, the remap happens before posting, so the window offset is
            // read when the event arrives, not when the post runs.
            final Pair windowPeriodPair = toWindowPeriodPair(windowIndex, mediaPeriodId);
            if (windowPeriodPair != null) {
                MediaSourceList.this.handler.post(new Runnable() {
                    public final void run() {
                        MediaSourceList.ForwardingEventListener.this.onDrmKeysLoaded(windowPeriodPair);
                    }
                });
            }
        }

        @Override
        public final void onDownstreamFormatChanged(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, final MediaLoadData mediaLoadData) {
            final Pair windowPeriodPair = toWindowPeriodPair(windowIndex, mediaPeriodId);
            if (windowPeriodPair != null) {
                MediaSourceList.this.handler.post(new Runnable() {
                    public final void run() {
                        MediaSourceList.ForwardingEventListener.this.onDownstreamFormatChanged(windowPeriodPair, mediaLoadData);
                    }
                });
            }
        }

        @Override
        public final void onLoadStarted(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, final LoadEventInfo loadEventInfo, final MediaLoadData mediaLoadData) {
            final Pair windowPeriodPair = toWindowPeriodPair(windowIndex, mediaPeriodId);
            if (windowPeriodPair != null) {
                MediaSourceList.this.handler.post(new Runnable() {
                    public final void run() {
                        MediaSourceList.ForwardingEventListener.this.onLoadStarted(windowPeriodPair, loadEventInfo, mediaLoadData);
                    }
                });
            }
        }

        @Override
        public final void onLoadCanceled(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, final LoadEventInfo loadEventInfo, final MediaLoadData mediaLoadData) {
            final Pair windowPeriodPair = toWindowPeriodPair(windowIndex, mediaPeriodId);
            if (windowPeriodPair != null) {
                MediaSourceList.this.handler.post(new Runnable() {
                    public final void run() {
                        MediaSourceList.ForwardingEventListener.this.onLoadCanceled(windowPeriodPair, loadEventInfo, mediaLoadData);
                    }
                });
            }
        }

        @Override
        public final void onLoadCompleted(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, final LoadEventInfo loadEventInfo, final MediaLoadData mediaLoadData) {
            final Pair windowPeriodPair = toWindowPeriodPair(windowIndex, mediaPeriodId);
            if (windowPeriodPair != null) {
                MediaSourceList.this.handler.post(new Runnable() {
                    public final void run() {
                        MediaSourceList.ForwardingEventListener.this.onLoadCompleted(windowPeriodPair, loadEventInfo, mediaLoadData);
                    }
                });
            }
        }

        @Override
        public final void onDrmSessionManagerError(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, final Exception exc) {
            final Pair windowPeriodPair = toWindowPeriodPair(windowIndex, mediaPeriodId);
            if (windowPeriodPair != null) {
                MediaSourceList.this.handler.post(new Runnable() {
                    public final void run() {
                        MediaSourceList.ForwardingEventListener.this.onDrmSessionManagerError(windowPeriodPair, exc);
                    }
                });
            }
        }

        @Override
        public final void onUpstreamDiscarded(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, final MediaLoadData mediaLoadData) {
            final Pair windowPeriodPair = toWindowPeriodPair(windowIndex, mediaPeriodId);
            if (windowPeriodPair != null) {
                MediaSourceList.this.handler.post(new Runnable() {
                    public final void run() {
                        MediaSourceList.ForwardingEventListener.this.onUpstreamDiscarded(windowPeriodPair, mediaLoadData);
                    }
                });
            }
        }

        @Override
        public final void onDrmSessionAcquired(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, final int state) {
            final Pair windowPeriodPair = toWindowPeriodPair(windowIndex, mediaPeriodId);
            if (windowPeriodPair != null) {
                MediaSourceList.this.handler.post(new Runnable() {
                    public final void run() {
                        MediaSourceList.ForwardingEventListener.this.onDrmSessionAcquired(windowPeriodPair, state);
                    }
                });
            }
        }

        @Override
        public final void onDrmSessionReleased(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
            final Pair windowPeriodPair = toWindowPeriodPair(windowIndex, mediaPeriodId);
            if (windowPeriodPair != null) {
                MediaSourceList.this.handler.post(new Runnable() {
                    @Override
                    public final void run() {
                        // Resolves to the private Pair overload below, since the Runnable has no
                        // method of that name.
                        onDrmSessionReleased(windowPeriodPair);
                    }
                });
            }
        }

        @Override
        public final void onLoadError(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, final LoadEventInfo loadEventInfo, final MediaLoadData mediaLoadData, final IOException iOException, final boolean z) {
            final Pair windowPeriodPair = toWindowPeriodPair(windowIndex, mediaPeriodId);
            if (windowPeriodPair != null) {
                MediaSourceList.this.handler.post(new Runnable() {
                    public final void run() {
                        MediaSourceList.ForwardingEventListener.this.onLoadError(windowPeriodPair, loadEventInfo, mediaLoadData, iOException, z);
                    }
                });
            }
        }

        @Override
        public final void onDrmKeysRestored(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
            final Pair windowPeriodPair = toWindowPeriodPair(windowIndex, mediaPeriodId);
            if (windowPeriodPair != null) {
                MediaSourceList.this.handler.post(new Runnable() {
                    @Override
                    public final void run() {
                        MediaSourceList.ForwardingEventListener.this.onDrmKeysRestored(windowPeriodPair);
                    }
                });
            }
        }

        @Override
        public final void onDrmKeysRemoved(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
            final Pair windowPeriodPair = toWindowPeriodPair(windowIndex, mediaPeriodId);
            if (windowPeriodPair != null) {
                MediaSourceList.this.handler.post(new Runnable() {
                    @Override
                    public final void run() {
                        // Also resolves to the private Pair overload.
                        onDrmKeysRemoved(windowPeriodPair);
                    }
                });
            }
        }

        // Maps a child window index and period id into the playlist; null when the period is no longer active.
        public final Pair<Integer, MediaSource.MediaPeriodId> toWindowPeriodPair(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
            MediaSource.MediaPeriodId periodId;
            MediaSourceHolder mediaSourceHolder = this.holder;
            // A period id is kept only if some active id has the same window sequence number. Its
            // period uid is then replaced by a Pair of the holder uid and the child's period uid.
            if (mediaPeriodId != null) {
                periodId = null;
                int i = 0;
                while (true) {
                    if (i >= mediaSourceHolder.activeMediaPeriods.size()) {
                        break;
                    }
                    if (((MediaSource.MediaPeriodId) mediaSourceHolder.activeMediaPeriods.get(i)).windowSequenceNumber == mediaPeriodId.windowSequenceNumber) {
                        Object periodUid = mediaPeriodId.periodUid;
                        Object holderUid = mediaSourceHolder.uid;
                        int marker = ConcatenatedTimeline.MARKER;
                        periodId = mediaPeriodId.copyWithPeriodUid(Pair.create(holderUid, periodUid));
                        break;
                    }
                    i++;
                }
                if (periodId == null) {
                    return null;
                }
            } else {
                // Events without a period id still pass through with a null id; only the window
                // index is shifted.
                periodId = null;
            }
            // For example, child window 1 in a holder starting at 5 becomes playlist window 6.
            return Pair.create(Integer.valueOf(windowIndex + mediaSourceHolder.firstWindowIndex), periodId);
        }

        private void onDownstreamFormatChanged(Pair pair, MediaLoadData mediaLoadData) {
            MediaSourceList.this.analyticsCollector.onDownstreamFormatChanged((Integer) pair.first, (MediaSource.MediaPeriodId) pair.second, mediaLoadData);
        }

        private void onDrmKeysLoaded(Pair pair) {
            MediaSourceList.this.analyticsCollector.onDrmKeysLoaded((Integer) pair.first, (MediaSource.MediaPeriodId) pair.second);
        }

        private void onDrmKeysRemoved(Pair pair) {
            MediaSourceList.this.analyticsCollector.onDrmKeysRemoved((Integer) pair.first, (MediaSource.MediaPeriodId) pair.second);
        }

        private void onDrmKeysRestored(Pair pair) {
            MediaSourceList.this.analyticsCollector.onDrmKeysRestored((Integer) pair.first, (MediaSource.MediaPeriodId) pair.second);
        }

        private void onDrmSessionAcquired(Pair pair, int state) {
            MediaSourceList.this.analyticsCollector.onDrmSessionAcquired((Integer) pair.first, (MediaSource.MediaPeriodId) pair.second, state);
        }

        private void onDrmSessionManagerError(Pair pair, Exception ex) {
            MediaSourceList.this.analyticsCollector.onDrmSessionManagerError((Integer) pair.first, (MediaSource.MediaPeriodId) pair.second, ex);
        }

        private void onDrmSessionReleased(Pair pair) {
            MediaSourceList.this.analyticsCollector.onDrmSessionReleased((Integer) pair.first, (MediaSource.MediaPeriodId) pair.second);
        }

        private void onLoadCanceled(Pair pair, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
            MediaSourceList.this.analyticsCollector.onLoadCanceled((Integer) pair.first, (MediaSource.MediaPeriodId) pair.second, loadEventInfo, mediaLoadData);
        }

        private void onLoadCompleted(Pair pair, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
            MediaSourceList.this.analyticsCollector.onLoadCompleted((Integer) pair.first, (MediaSource.MediaPeriodId) pair.second, loadEventInfo, mediaLoadData);
        }

        private void onLoadError(Pair pair, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
            MediaSourceList.this.analyticsCollector.onLoadError((Integer) pair.first, (MediaSource.MediaPeriodId) pair.second, loadEventInfo, mediaLoadData, error, wasCanceled);
        }

        private void onLoadStarted(Pair pair, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
            MediaSourceList.this.analyticsCollector.onLoadStarted((Integer) pair.first, (MediaSource.MediaPeriodId) pair.second, loadEventInfo, mediaLoadData);
        }

        private void onUpstreamDiscarded(Pair pair, MediaLoadData mediaLoadData) {
            MediaSourceEventListener listener = MediaSourceList.this.analyticsCollector;
            // This callback requires a period id; a null one throws NullPointerException on the
            // handler's thread.
            listener.onUpstreamDiscarded(((Integer) pair.first).intValue(), (MediaSource.MediaPeriodId) Objects.requireNonNull((MediaSource.MediaPeriodId) pair.second), mediaLoadData);
        }
    }
}
