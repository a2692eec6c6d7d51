/*
 * A measure policy that ignores its measurables. On every measure it sets the given direction as
 * the layout node's parent layout direction, then reports a 0×0 layout that places nothing.
 */
package unnamed

internal class DirectionalMeasurePolicy(
    private val layoutNode: LayoutNode,
    private val layoutDirection: LayoutDirection
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        layoutNode.setParentLayoutDirection(layoutDirection)
        return layout(0, 0, placementBlock = ConfigureLayout)
    }
}
