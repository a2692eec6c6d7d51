/*
 * A composable lambda that forwards the slot holder, modifier and measuring content to
 * SubcomposeHelper.compose and ignores its own p2 argument.
 */
package unnamed

internal class ComposableWrapper(
    val state: SubcomposeSlotHolder,
    val modifier: Modifier2,
    val content: (SubcomposeScope, Constraints) -> MeasureResult,
    val changed: Int,
) : LambdaBase(2), (Composer, Int) -> Unit {

    override fun invoke(p1: Composer, p2: Int) {
        val hp = p1
        SubcomposeHelper.compose(
            this.state,
            this.modifier,
            this.content,
            hp,
            BitMaskUtil.updateChangedFlags((this.changed) or 1)
        )
    }
}
