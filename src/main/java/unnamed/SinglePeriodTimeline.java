/*
 * A timeline with exactly one window and one period, both spanning the duration given at
 * construction. The period is identified by the shared PERIOD_UID, and indexOfPeriod and
 * uidOfPeriod agree on it. Window timing values are fixed in the constructor, and only the media
 * item, dynamic flag and live configuration vary between instances.
 */
package unnamed;

import android.net.Uri;

import java.util.Objects;

public final class SinglePeriodTimeline extends TimelineBase {
    /**
     * One object shared by all instances. Matching relies on this exact object, so only it maps to
     * period 0.
     */
    public static final Object PERIOD_UID = new Object();

    static {
        MediaSourceRef.Builder builder = new MediaSourceRef.Builder();
        builder.mediaId = "SinglePeriodTimeline";
        builder.uri = Uri.EMPTY;
        builder.build();
    }

    public final long periodDurationUs;
    public final long windowDurationUs;
    public final long windowPositionUs;
    public final long windowDefaultPositionUs;
    public final long windowStartTimeUs;
    public final boolean isDynamic;

    public final MediaSourceRef mediaItem;
    public final MediaSourceRef.LiveConfiguration liveConfiguration;

    /**
     * @param durationUs           The duration of the period and of the window.
     * @param isDynamic            Flag passed on to the window.
     * @param useLiveConfiguration Whether the live configuration of the media item is used.
     * @param mediaItem            The {@link MediaSourceRef} used by the period.
     */
    public SinglePeriodTimeline(
            long durationUs,
            boolean isDynamic,
            boolean useLiveConfiguration,
            MediaSourceRef mediaItem) {
        super();
        // The live configuration is read from the media item only when requested, and is null
        // otherwise. If it is requested with a null mediaItem, this line throws before
        // requireNonNull is reached.
        MediaSourceRef.LiveConfiguration liveConfig = useLiveConfiguration ? mediaItem.liveConfiguration : null;
        // Window start, position and default position all hold Long.MIN_VALUE + 1.
        this.windowStartTimeUs = -9223372036854775807L;
        this.windowPositionUs = -9223372036854775807L;
        this.windowDefaultPositionUs = -9223372036854775807L;
        this.periodDurationUs = durationUs;
        this.windowDurationUs = durationUs;
        this.isDynamic = isDynamic;
        this.mediaItem = Objects.requireNonNull(mediaItem);
        this.liveConfiguration = liveConfig;
    }

    @Override
    public final int periodCount() {
        return 1;
    }

    @Override
    public final int indexOfPeriod(Object uid) {
        return PERIOD_UID.equals(uid) ? 0 : -1;
    }

    @Override
    public final Window2 getPeriod(int periodIndex, Window2 period, boolean setIds) {
        // The index is checked against a count of 1, matching periodCount.
        Checks.checkIndex(periodIndex, 1);
        period.set(
                null,
                setIds ? PERIOD_UID : null,
                0,
                periodDurationUs,
                0L,
                AdState.NONE,
                false);
        return period;
    }

    @Override
    public final int windowCount() {
        return 1;
    }

    @Override
    public final Window getWindow(
            int windowIndex, Window window, long defaultPositionProjectionUs) {
        Checks.checkIndex(windowIndex, 1);
        Object uid = Window.UID;
        // The window is filled from the stored values; its duration argument is windowDurationUs,
        // which equals the period duration.
        window.set(
                mediaItem,
                windowStartTimeUs,
                windowPositionUs,
                windowDefaultPositionUs,
                isDynamic,
                false,
                liveConfiguration,
                0L,
                windowDurationUs);
        return window;
    }

    @Override
    public final Object uidOfPeriod(int periodIndex) {
        // Returns the same uid that indexOfPeriod accepts, keeping the two methods consistent.
        Checks.checkIndex(periodIndex, 1);
        return PERIOD_UID;
    }
}
