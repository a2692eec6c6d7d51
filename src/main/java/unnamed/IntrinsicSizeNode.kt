/*
 * Sizes a child to its min or max intrinsic width, as sizeMode chooses, and reports intrinsic
 * widths the same way. computeWidth queries the child at the incoming max height and pins the
 * width to the result.
 */
package unnamed

internal class IntrinsicSizeNode : ModifierNodeBase() {
    /**
     * Must be assigned before any measurement call; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sizeMode: IntrinsicSize
    var enforceIntrinsic: Boolean = false

    override fun computeWidth(measurable: Measurable, constraints: Constraints): Constraints {
        val height = constraints.maxHeight
        val intrinsicWidth = if (sizeMode == IntrinsicSize.Min) {
            measurable.minIntrinsicWidth(height)
        } else {
            measurable.maxIntrinsicWidth(height)
        }

        // A negative intrinsic width becomes 0. For example, -3 gives a fixed width of 0 and 120
        // gives 120. The height range stays open from 0 to Integer.MAX_VALUE.
        val flooredWidth = if (intrinsicWidth < 0) 0 else intrinsicWidth
        return Constraints(
            flooredWidth,
            flooredWidth,
            0,
            Integer.MAX_VALUE
        )
    }

    override fun enforceIntrinsicWidth(): Boolean = enforceIntrinsic

    override fun intrinsicWidth(
        intrinsicMeasureScope: androidx.compose.ui.node.h,
        intrinsicMeasurable: IntrinsicChildMeasurable,
        constraint: Int
    ): Int {
        return if (sizeMode == IntrinsicSize.Min) {
            intrinsicMeasurable.minIntrinsicWidth(constraint)
        } else {
            intrinsicMeasurable.maxIntrinsicWidth(constraint)
        }
    }

    override fun intrinsicHeight(
        intrinsicMeasureScope: androidx.compose.ui.node.h,
        intrinsicMeasurable: IntrinsicChildMeasurable,
        width: Int
    ): Int {
        return if (sizeMode == IntrinsicSize.Min) {
            intrinsicMeasurable.minIntrinsicWidth(width)
        } else {
            intrinsicMeasurable.maxIntrinsicWidth(width)
        }
    }
}
