package unnamed

import kotlin.math.sign
import androidx.compose.ui.geometry.Offset
import androidx.compose.foundation.gestures.Orientation

/** Filters sub-slop scroll deltas until the pointer has travelled far enough to count as a scroll. */
internal class ScrollSlopTracker(
    var orientation: Orientation? = null,
    var offset: Offset = Offset.Zero,
) {
    fun getPostSlopOffset(offset: Offset, slop: Float, keepOffset: Boolean = true): Offset {
        val newOffset = this.offset + offset
        // With keepOffset false, only this call sees the new delta; the stored offset stays as it
        // was.
        if (keepOffset) this.offset = newOffset
        
        val postPanSlopCheck = if (orientation == null) newOffset.getDistance()
        else kotlin.math.abs(newOffset.mainAxisComponent())
        
        return if (postPanSlopCheck >= slop) {
            if (orientation == null) {
                // Removes slop along the drag direction, e.g. offset (6,8) with slop 5 gives
                // (3,4).
                newOffset - (newOffset / newOffset.getDistance() * slop)
            } else {
                // Slop comes off the main axis toward zero; the cross axis passes through
                // unchanged.
                val xPostSlop = newOffset.mainAxisComponent() - slop * newOffset.mainAxisComponent().sign
                val yPostSlop = if (orientation == Orientation.Horizontal) newOffset.y else newOffset.x
                if (orientation == Orientation.Horizontal) Offset(xPostSlop, yPostSlop)
                else Offset(yPostSlop, xPostSlop)
            }
        } else Offset.Zero
    }
    
    fun Offset.mainAxisComponent(): Float = if (orientation == Orientation.Horizontal) this.x else this.y
    
    fun reset(offset: Offset = Offset.Zero) { this.offset = offset }
}
