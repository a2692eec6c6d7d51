/*
 * Measures a text field's content for horizontal scrolling. Content whose max intrinsic width fits
 * the available width keeps the given constraints, while wider content is measured with no width
 * limit. The reported width is capped at the available width, and placement is handed to a
 * ScrollToCursorFunction built from this modifier, the measure scope, the placeable and that
 * width.
 */
package unnamed

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.unit.Constraints

data class HorizontalScrollLayoutModifier(
    val scrollerPosition: TextFieldScrollerPosition,
    val cursorOffset: Int,
    val transformedText: TransformedText,
    val textLayoutResultProvider: () -> LayoutCoordinatesRef?
) : LayoutModifier {
    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        // Content narrower than the available width keeps the incoming constraints;
        // otherwise it is measured with an unbounded max width so it can scroll.
        val measurePolicyConstraints = if (
            measurable.maxIntrinsicWidth(constraints.maxHeight) <
            constraints.maxWidth
        ) {
            constraints
        } else {
            constraints.copy(
                maxWidth = Constraints.Infinity
            )
        }

        val placeable = measurable.measure(measurePolicyConstraints)

        // For content 500 wide with maxWidth 300, the placeable is 500 wide but the layout reports
        // 300.
        val width = Math.min(placeable.width, constraints.maxWidth)

        return layout(
            width,
            placeable.height,
            placementBlock = ScrollToCursorFunction(this@HorizontalScrollLayoutModifier, this, placeable, width)
        )
    }
}
