/*
 * Measure policy that measures every child with the incoming constraints and stacks them, each
 * placed by transition.alignment inside the layout's size. During lookahead that size comes from a
 * child whose LookaheadParentData has enabledState true; otherwise it is the largest child width
 * and largest child height, which is also written to transition.sizeState. Intrinsic sizes are the
 * maximum over the children.
 */
package unnamed

class OverlayMeasurePolicy(
    val transition: ContentSlideTransition<*>,
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {

        val placeables: Array<Placeable?> = arrayOfNulls(measurables.size)

        // Measure the children whose parent data marks them as active first.
        // Sizes are packed with the width in the upper 32 bits and the height in the lower 32 bits.

        var lookaheadSize: PackedSize = PackedSize.Zero

        for (index in measurables.indices) {
            val measurable = measurables[index]
            val parentData = measurable.parentData as? ContentSlideTransition.LookaheadParentData
            if (parentData != null && parentData.enabledState.value) {
                val placeable = measurable.measure(constraints)
                // Example: a 300 by 200 placeable packs to (300 shl 32) or 200; masking the height
                // keeps its sign-extended bits out of the width half.
                lookaheadSize = PackedSize((placeable.width.toLong() shl 32) or (placeable.height.toLong() and 0xffffffffL))
                placeables[index] = placeable
            }
        }

        // Measure the remaining children.
        for (index in measurables.indices) {
            val measurable = measurables[index]
            if (placeables[index] == null) {
                placeables[index] = measurable.measure(constraints = constraints)
            }
        }

        // While looking ahead the size of the active children is used, otherwise the largest width and height.
        val resultWidth = if (isLookingAhead) {
            lookaheadSize.width
        } else {
            // The second loop has filled every slot, so the null fallbacks only matter for an
            // empty child list, which yields 0. Width and height maxima may come from different
            // children: 100 by 50 and 80 by 90 give 100 by 90.
            placeables.maxByOrNull { it?.width ?: 0 }?.width ?: 0
        }
        val resultHeight = if (isLookingAhead) {
            lookaheadSize.height
        } else {
            placeables.maxByOrNull { it?.height ?: 0 }?.height ?: 0
        }

        if (!isLookingAhead) {
            // Only non-lookahead passes publish the size, so lookahead measurement never changes
            // sizeState.
            transition.sizeState.value = PackedSize((resultWidth.toLong() shl 32) or (resultHeight.toLong() and 0xffffffffL))
        }

        return layout(
            width = resultWidth,
            height = resultHeight,
        ) {
            for (placeable in placeables) {
                if (placeable != null) {
                    // Layout direction is fixed to Ltr here, so the alignment offset does not
                    // follow a right-to-left layout.
                    transition.alignment.align(
                        PackedSize((placeable.width.toLong() shl 32) or (placeable.height.toLong() and 0xffffffffL)),
                        PackedSize((resultWidth.toLong() shl 32) or (resultHeight.toLong() and 0xffffffffL)),
                        LayoutDirection.Ltr,
                    ).let { resultOffset ->
                        placeable.place(
                            x = resultOffset.x.toInt(),
                            y = resultOffset.y.toInt(),
                        )
                    }
                }
            }
        }
    }

    /**
     * Each intrinsic asks every child for its own value at the given height or width and returns
     * the largest, or 0 when there are no children.
     */
    override fun IntrinsicMeasureScope.minIntrinsicWidth(
        measurables: List<IntrinsicMeasurable>,
        height: Int,
    ): Int = measurables
        .maxOfOrNull { it.V(height) }
        ?: 0

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurables: List<IntrinsicMeasurable>,
        height: Int,
    ): Int = measurables
        .maxOfOrNull { it.b0(height) }
        ?: 0

    override fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurables: List<IntrinsicMeasurable>,
        width: Int,
    ): Int = measurables
        .maxOfOrNull { it.O(width) }
        ?: 0

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurables: List<IntrinsicMeasurable>,
        width: Int,
    ): Int = measurables
        .maxOfOrNull { it.x(width) }
        ?: 0
}
