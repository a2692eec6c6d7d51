/*
 * Measures children with the incoming constraints unchanged and clamps the resulting size to them.
 * The child count picks one of three paths: no children take the minimum size, one child is
 * measured and placed directly, and several are measured in order while the widest width and
 * tallest height are tracked. Intrinsic queries are left to the base policy, which receives the
 * message given here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.unit.Constraints
import kotlin.math.max
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.constrainHeight

/**
 * Measure policy without intrinsic measurements that sizes itself to its largest child
 * and places every child at the origin.
 */
internal class UndefinedIntrinsicsPolicy(message: String) : LayoutNode.NoIntrinsicsMeasurePolicy(message) {
    override fun MeasureScope.measure(
        list: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        return when (list.size) {
            // With no children, the layout takes the smallest size the constraints allow, such as
            // 0 by 0 when the minimums are zero.
            0 -> layout(constraints.minWidth, constraints.minHeight) {}
            1 -> { // single child
                val measurable = list[0].measure(constraints)
                layout(
                    constraints.constrainWidth(measurable.width),
                    constraints.constrainHeight(measurable.height)
                ) {
                    measurable.placeRelativeWithLayer(
                        0, 0
                    )
                }
            }

            else -> {
                val mappings = ArrayList<Placeable>(list.size)
                val size = list.size
                var width = 0
                var height = 0
                for (i in 0 until size) {
                    val measurable = list[i]
                    val mapped = measurable.measure(constraints)
                    // Width and height are tracked separately, so children of 40x10 and 20x30 give
                    // a 40x30 layout before clamping.
                    width = max(mapped.width, width)
                    height = max(mapped.height, height)
                    mappings += mapped
                }
                layout(
                    constraints.constrainWidth(width),
                    constraints.constrainHeight(height)
                ) {
                    for (mappable in mappings) {
                        // Children are placed in the order they were measured, all at the same
                        // offset.
                        mappable.placeRelativeWithLayer(0, 0)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * One shared instance can be reused instead of creating a policy per layout.
         */
        @JvmField
        val UNDEFINED_INSTANCE = UndefinedIntrinsicsPolicy(
            "Undefined intrinsics block and it is required"
        )
    }
}
