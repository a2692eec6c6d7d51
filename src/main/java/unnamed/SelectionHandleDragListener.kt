/*
 * Moves one end of a text field selection as its handle is dragged. onStart records the handle's
 * starting point. onDrag adds each delta to that point and asks the selection state to move that
 * end. onStop and cancelDrag clear the drag. All progress is kept in the shared
 * TextFieldSelectionState, so onStart must run before onDrag.
 */
package unnamed

/**
 * A [DragObserver] responsible for dragging the selection handles.
 * @param textFieldState the [TextFieldSelectionState] that this handle belongs to.
 * @param isStartHandle whether this handle is the start handle or the end handle of the selection.
 */
class SelectionHandleDragListener(
    private val textFieldState: TextFieldSelectionState,
    private val isStartHandle: Boolean,
) : DragObserver {
    override fun onDown(point: Offset, adjustment: SelectionAdjustment) {}

    override fun onDrag(delta: Offset) {
        // The position is the start plus the running sum of deltas. For example, a start of
        // (100,40) followed by deltas (5,0) and (3,2) gives (108,42).
        textFieldState.dragTotalDistance += delta
        textFieldState.currentDragPosition =
                textFieldState.dragBeginPosition + textFieldState.dragTotalDistance
        textFieldState.updateSelection(
                textFieldState.value,
                textFieldState.currentDragPosition!!,
                false,
                isStartHandle,
                SelectionAdjustment.CharacterWithWordAccelerate,
                true,
                SelectionAnchor.Default
        )
        // The floating toolbar stays hidden for the whole drag and is shown again in endDrag.
        textFieldState.updateFloatingToolbar(false)
    }

    override fun onCancel() {}

    override fun onStop() = endDrag()

    override fun onStart() {
        textFieldState.draggingHandle =
                if (isStartHandle) SelectionHandle.SelectionStart else SelectionHandle.SelectionEnd
        val offset = getAdjustedCoordinates(textFieldState.getHandlePosition(isStartHandle))
        textFieldState.dragBeginPosition =
                textFieldState.state?.layoutResult?.translateInnerToDecorationCoordinates(offset) ?: return
        textFieldState.currentDragPosition = textFieldState.dragBeginPosition
        textFieldState.dragTotalDistance = Offset.Zero
        textFieldState.previousRawDragOffset = -1
        textFieldState.state?.let { it.isInTouchMode.value = true }
        textFieldState.updateFloatingToolbar(false)
    }

    override fun cancelDrag() = endDrag()

    private fun endDrag() {
        textFieldState.draggingHandle = null
        textFieldState.currentDragPosition = null
        textFieldState.updateFloatingToolbar(true)
    }
}
