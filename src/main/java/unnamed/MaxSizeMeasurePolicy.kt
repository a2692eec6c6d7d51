/*
 * Measures every child with the incoming constraints and sizes itself to the widest width and
 * tallest height among them. It places all children at the top-start corner, stacked in order.
 * With no children it takes the maximum width and height the constraints allow.
 */
package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import kotlin.math.max

internal object MaxSizeMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val placeables = ArrayList<Placeable>(measurables.size)
        var width = 0
        var height = 0

        measurables.forEach { measurable ->
            val placeable = measurable.measure(constraints)
            // Width and height may come from different children: children of 40x10 and 20x30 give
            // a 40x30 layout.
            width = max(width, placeable.width)
            height = max(height, placeable.height)
            placeables += placeable
        }

        if (measurables.isEmpty()) {
            width = constraints.maxWidth
            height = constraints.maxHeight
        }

        return layout(width, height) {
            placeables.forEach { it.placeRelative(0, 0) }
        }
    }
}
