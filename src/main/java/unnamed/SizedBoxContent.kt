/*
 * Builds a composable lambda that shows an ActionButton whose click acts on the given state. With
 * a specified size limit, it emits a layout node with a row measure policy, bounded by
 * requiredSizeIn and arranged at start or end according to orientation, and puts the button inside
 * it. With an unspecified limit, it emits only the button with the caller's modifier. Each branch
 * has its own replaceable group key.
 */
package unnamed

import androidx.compose.ui.node.ComposeUiNode
import unnamed.Alignment

@Suppress("UNCHECKED_CAST")
fun SizedBoxContent(
    limit: DpSize,
    orientation: Boolean,
    modifier: Modifier2,
    state: StateHolder
): (Composer, Int) -> Unit = { composer, value ->
    if (composer.shouldExecute(value and 1, (value and 3) != 2)) {
        // Both packed dimensions set to NaN mark an unspecified size
        if (limit.packedValue != 0x7FC000007FC00000L) {
            composer.startReplaceableGroup(3458246)
            val arrangement: Arrangement.Horizontal = if (orientation) Arrangement.Start else Arrangement.End
            val sizedModifier = modifier.requiredSizeIn(limit.width, limit.height)
            val measurePolicy = rowMeasurePolicy(arrangement, Alignment.CenterVertically, composer, 0)
            val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = materializeModifier(composer, sizedModifier)
            val factory = ComposeUiNode.Constructor
            // Emitting a node needs an applier, and invalidApplier is called when there is none.
            if (composer.applier == null) {
                invalidApplier()
            }
            // On first insertion the node is created from the factory; otherwise the existing node
            // is reused. After that, its measure policy, locals, key hash and modifier are set.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, ComposeUiNode.SetMeasurePolicy, measurePolicy)
            NodeUpdater.set(composer, ComposeUiNode.SetResolvedCompositionLocals, localMap)
            NodeUpdater.set(composer, ComposeUiNode.SetCompositeKeyHash, compositeKeyHash)
            NodeUpdater.update(composer, ComposeUiNode.h)
            NodeUpdater.set(composer, ComposeUiNode.SetModifier, materialized)
            // The click lambda is remembered and rebuilt only when the state changed or nothing is
            // stored yet, so recompositions otherwise keep the same instance.
            val stateChanged = composer.changed(state)
            var onClick = composer.rememberedValue()
            if (stateChanged || onClick === Composer.Empty) {
                onClick = StateAction(state, 1)
                composer.updateRememberedValue(onClick)
            }
            ActionButton(6, composer, onClick as () -> Unit, Modifier2, orientation)
            composer.endNode()
            composer.endReplaceableGroup()
        } else {
            composer.startReplaceableGroup(4389176)
            val stateChanged = composer.changed(state)
            var onClick = composer.rememberedValue()
            if (stateChanged || onClick === Composer.Empty) {
                onClick = StateCallback(state, 2)
                composer.updateRememberedValue(onClick)
            }
            ActionButton(0, composer, onClick as () -> Unit, modifier, orientation)
            composer.endReplaceableGroup()
        }
    } else {
        // Runs when the change flags show that nothing needs re-executing, and keeps the earlier
        // output.
        composer.skipToGroupEnd()
    }
}
