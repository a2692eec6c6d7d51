/*
 * Turns pointer enter and exit events from the main pass into hover interactions on
 * interactionSource. It remembers the open enter so that each exit, detach or reset emits at most
 * one matching exit.
 */
package unnamed

class HoverableNode : Modifier2.Node(), PointerInputNode {

    lateinit var interactionSource: InteractionEmitter
    var pendingInteraction: HoverEnter? = null

    override fun onPointerEvent(
        pointerEvent: PointerEventData,
        pass: PointerPass,
        bounds: Long
    ) {
        if (pass == PointerPass.Main) {
            val eventType = pointerEvent.type

            if (eventType == PointerEventKind.Enter) {
                coroutineScope.launch { emitEnter() }
            } else if (eventType == PointerEventKind.Exit) {
                coroutineScope.launch { emitExit() }
            }
        }
    }

    override fun onDetached() {
        cancelInteraction()
    }

    override fun onReset() {
        cancelInteraction()
    }

    private suspend fun emitEnter() {
        // A second enter while one is pending emits nothing.
        if (pendingInteraction == null) {
            val interaction = HoverEnter()
            interactionSource.emit(interaction)
            pendingInteraction = interaction
        }
    }

    private suspend fun emitExit() {
        pendingInteraction?.let {
            interactionSource.emit(HoverExit(it))
            pendingInteraction = null
        }
    }

    fun cancelInteraction() {
        pendingInteraction?.let { pending ->
            interactionSource.tryEmit(HoverExit(pending))
            pendingInteraction = null
        }
    }
}
