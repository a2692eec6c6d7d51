/*
 * A layout modifier node that measures its child with the incoming constraints and reports the
 * child's size as its own.
 */
package unnamed

class SizeConstraintNode(
    @JvmField var minWidth: Float,
    @JvmField var minHeight: Float,
    @JvmField var enforceMinimum: Boolean,
) : Modifier.Node(), LayoutModifier {
    override val ignoresIntrinsics: Boolean
        get() = false

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        // The constraints are passed on as given, so minWidth, minHeight and enforceMinimum do not
        // change measurement here.
        val placeable = measurable.measure(constraints)
        // Placement is done by the shared placement lambda.
        return layout(placeable.width, placeable.height) {
            PlacementLambda(9, this@SizeConstraintNode, placeable).invoke(this)
        }
    }
}
