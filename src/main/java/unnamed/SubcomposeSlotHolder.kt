package unnamed

import androidx.compose.ui.node.LayoutNode

/**
 * Attaches a [SubcompositionsState] to a layout node and keeps it updated
 * with [slotPolicy], the parent context and the content.
 */
class SubcomposeSlotHolder(
    val slotPolicy: SlotPolicy = DefaultSlotPolicy
) {
    var attachedState: SubcompositionsState? = null

    /**
     * Throws IllegalStateException until stateUpdater has run once.
     */
    private val state: SubcompositionsState
        get() = attachedState ?: error("SubcomposeLayoutState is not attached to SubcomposeLayout")

    /**
     * Takes the state stored on the node (creating it when missing) and applies [slotPolicy],
     * requesting a remeasure when the policy changed.
     */
    val stateUpdater: (LayoutNode, SubcomposeSlotHolder) -> Unit =
        { currentSubcomposeLayout, _ ->
            var tempState = currentSubcomposeLayout.subcompositionsState
            if (tempState == null) {
                tempState = SubcompositionsState(currentSubcomposeLayout, slotPolicy)
                // Stored on the node so later updates reuse the same state instead of creating
                // another.
                currentSubcomposeLayout.subcompositionsState = tempState
            }
            attachedState = tempState
            state.ensureConsistent()
            val current = state
            if (current.slotPolicy !== slotPolicy) {
                current.slotPolicy = slotPolicy
                current.invalidateSlots(false)
                // The slots were invalidated, so the root must measure again to rebuild them.
                current.root.requestRemeasure()
            }
        }

    /** Stores the parent context in the attached state. */
    val contextUpdater: (LayoutNode, ParentContext) -> Unit =
        { _, currentContext ->
            state.compositionContext = currentContext
        }

    /** Sets a measure policy built from the attached state and the new content on the node. */
    val contentUpdater: (LayoutNode, (ComposerScope, Int) -> Unit) -> Unit =
        { currentSubcomposeLayout, currentContent ->
            val current = state
            currentSubcomposeLayout.measurePolicy = ContentUpdateRequest(
                current,
                currentContent,
                current.message
            )
        }

    /**
     * The defaults return zero or do nothing, so an implementation only has to provide dispose.
     */
    interface SubcomposeResult {
        fun getSlotPosition(index: Int): PackedSize = PackedSize.Zero

        fun setPosition(index: Int, packedPosition: Long) {}

        fun onDraw(scope: SlotScope) {}

        fun getSlotCount(): Int = 0

        fun dispose()
    }

    interface PrecomposeSession {
        fun cancel()

        fun isCompatible(slotKey: SlotKey): Boolean

        fun isValid(): Boolean

        fun apply(): SubcomposeResult
    }
}
