/*
 * Forwards each coordinator passed to applyToNode to block, which must be assigned first.
 */
package unnamed

class CallbackModifierNode : Modifier.Node() , CoordinatorAwareNode {
    lateinit var block: (PlacementCoordinates) -> Unit

    override fun applyToNode(coordinator: androidx.compose.ui.node.q) {
        block(coordinator)
    }
}
