/*
 * Computes a scrolled position as the bounds' top-left plus the rounded velocity offset plus the
 * scroll that scrollSource reports for the available size.
 */
package unnamed

internal class ScrollOffsetTracker(
    private val scrollSource: Alignments,
    private val velocityProvider: VelocityProvider
) : OffsetMapping {
    /**
     * Starts at Zero, so an unspecified velocity on the first call adds no offset.
     */
    private var lastOffset: Offset = Offset.Zero

    override fun consumeScroll(
        bounds: IntRect,
        packedTopLeft: Long,
        layoutDirection: LayoutDirection,
        packedAvailableSize: Long
    ): Long {
        val velocity = velocityProvider.velocity()
        // An unspecified velocity reuses the last specified one instead of resetting to zero.
        val packedVelocity = if (velocity.isUnspecified) {
            // Fall back to the last known offset
            lastOffset
        } else {
            // Update the last offset before returning it
            velocity.also { lastOffset = it }
        }
        val scroll = scrollSource.scroll(
            packedAvailableSize,
            PackedSize.Zero,
            layoutDirection
        )
        val adjustedBottomTop =
            PixelOffset.plus(bounds.topLeft(), OffsetRounding.round(packedVelocity))
        return PixelOffset.plus(adjustedBottomTop, scroll)
    }
}
