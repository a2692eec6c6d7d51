/*
 * Adapts an InnerMeasurePolicy to the BoxRoot interface by forwarding measure and each intrinsic
 * query with its own arguments, except the child list. As a data class, two wrappers are equal
 * when their policies are equal.
 */
package unnamed

data class MultiContentMeasurePolicyWrapper(
    val measurePolicy: InnerMeasurePolicy
) : BoxRoot {
    /**
     * The measurables list is not passed on; the children given to the policy come from
     * androidx.compose.ui.node.p.a applied to the scope.
     */
    override fun measure(
        scope: MeasureScope,
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult =
        measurePolicy.measure(scope, androidx.compose.ui.node.p.a(scope), constraints)

    /**
     * Intrinsic queries likewise ignore the given list and take their children from the measurable
     * itself, passing i through unchanged.
     */
    override fun maxIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        list: List<IntrinsicChildMeasurable>,
        i: Int
    ): Int =
        measurePolicy.maxIntrinsicWidth(measurable, androidx.compose.ui.node.p.a(measurable), i)

    override fun maxIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        list: List<IntrinsicChildMeasurable>,
        i: Int
    ): Int =
        measurePolicy.maxIntrinsicHeight(measurable, androidx.compose.ui.node.p.a(measurable), i)

    override fun minIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        list: List<IntrinsicChildMeasurable>,
        i: Int
    ): Int =
        measurePolicy.minIntrinsicWidth(measurable, androidx.compose.ui.node.p.a(measurable), i)

    override fun minIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        list: List<IntrinsicChildMeasurable>,
        i: Int
    ): Int =
        measurePolicy.minIntrinsicHeight(measurable, androidx.compose.ui.node.p.a(measurable), i)

    override fun toString(): String = "MultiContentMeasurePolicyImpl(measurePolicy=$measurePolicy)"
}
