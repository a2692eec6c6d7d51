/*
 * Measures its single child with the incoming constraints and reports the child's own size. It
 * then places the child shifted by the offset held in contentState.
 */
package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

class OffsetLayoutBlock(private val contentState: ContentState) : (MeasureScope, Measurable, Constraints) -> MeasureResult {
	override fun invoke(measureScope: MeasureScope, measurable : Measurable, constraints : Constraints) : MeasureResult {
		val placeable = measurable.measure(constraints)
		return measureScope.layout(placeable.width, placeable.height) {
			// Only the placement moves, not the reported size, so a shifted child can draw outside
			// its bounds.
			placeable.place(contentState.offset)
		}
	}
}
