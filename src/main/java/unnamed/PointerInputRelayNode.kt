/*
 * Relays pointer input and layout position for a node. While the node is attached, it records
 * itself as the owner in a shared AttachStateHolder, and it caches the last rect it resolved.
 */
package unnamed

private class PointerInputRelayNode(
    private var key: AttachStateHolder,
    private var pointerInputHandler: suspend () -> Unit,
    private var keyboardInputHandler: suspend () -> Unit,
    private var relocationHandler: (NodeLayout) -> Rect2?,
) : AttachableNode(), RectProviderNode, LayoutAwareNode {
    private var delegate: DelegateNode? = null
    private val pointerInput: PointerInput by lazy {
        PointerInput(this)
    }
    /**
     * Starts as Rect2.Zero, so a node that never resolved a rect reports a zero rect.
     */
    private var lastPosition: Rect2 = Rect2.Zero

    override fun calculateRelativeSize(layout: NodeLayout): Long {
        // The size comes from resolveOffset, so a detached node keeps reporting its last size.
        return resolveOffset(layout).size
    }

    // keeps the last known rect when detached or when the handler gives none
    override fun resolveOffset(layout: NodeLayout): Rect2 {
        return if (!isAttached) {
            lastPosition
        } else {
            relocationHandler(layout)?.also { lastPosition = it } ?: lastPosition
        }
    }

    override fun onAttach() {
        // The holder's state and owner are set together on attach and cleared together on detach.
        key.state = AttachState.Attached
        key.owner = this
    }

    override fun onDetach() {
        key.state = AttachState.Detached
        key.owner = null
    }

    override fun getPointerInput(): PointerInput {
        return pointerInput
    }
}
