/*
 * Function that writes a HandleInfo under SelectionKeys.HANDLE_INFO into the given PropertySink.
 * It uses the source's current offset and the two flags to choose start or end kind and left or
 * right anchor.
 */
package unnamed;

public final class SelectionHandleAction implements Function1 {

    public final OffsetSource clock;
    public final boolean isSelectionStart;
    public final boolean isLeftHandle;

    public SelectionHandleAction(final OffsetSource clock, final boolean isSelectionStart, final boolean isLeftHandle) {
        this.clock = clock;
        this.isSelectionStart = isSelectionStart;
        this.isLeftHandle = isLeftHandle;
    }

    @Override
    public final Object invoke(final Object o) {

        final PropertySink updater = (PropertySink)o;
        // A single read feeds both the stored offset and the boolean test below, so the two always
        // agree.
        final long timestamp = this.clock.current();
        // The masked value equals the "unspecified" marker when no position is known
        final HandleInfo handleInfo = new HandleInfo(
                (this.isSelectionStart ? HandleKind.SelectionStart : HandleKind.SelectionEnd),
                timestamp, (this.isLeftHandle ? HandleAnchor.Left : HandleAnchor.Right),
                (0x7fffffff7fffffffL & timestamp) != 9205357640488583168L, null);
        updater.put(SelectionKeys.HANDLE_INFO, handleInfo);
        return Unit.INSTANCE;
    }
}
