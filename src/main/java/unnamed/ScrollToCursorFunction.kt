/*
 * Placement step for horizontally scrolling content: it computes the cursor rectangle, lets the
 * scroller position object update its offset from it, then places the content shifted left by that
 * offset.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.LayoutDirection

class ScrollToCursorFunction(
    private val parent: ScrollParams,
    private val cursorOffset: MeasureScope,
    private val placeable: Placeable,
    private val cursorRect: Int
): Function1<Placeable.PlacementScope, Unit> {

    override operator fun invoke(scope: Placeable.PlacementScope) {
        val offset = parent.cursorOffset
        val textFieldValue = parent.scrollerPosition
        val stuff = parent.transformedText
        val rectStuff = parent.textLayoutResultProvider.invoke()?.value
        val isRtl = cursorOffset.layoutDirection == LayoutDirection.Rtl
        val cursorRect = scope.getCursorRectInScroller(
            offset,
            stuff,
            rectStuff,
            isRtl,
            placeable.width
        )
        // The constructor's Int cursorRect field, not the local rectangle, is passed as the third
        // argument.
        textFieldValue.update(
            Orientation.Horizontal,
            cursorRect,
            this.cursorRect,
            placeable.width
        )
        with(scope) {
            // The offset is negated and rounded, so an offset of 12.6 places the content at x =
            // -13.
            placeable.placeRelative(Math.round(-textFieldValue.offset), 0)
        }
    }
}
