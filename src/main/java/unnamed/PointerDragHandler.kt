/*
 * Runs DragGestures.detect in the pointer input scope. It passes start, stop and cancel callbacks
 * tied to state with the values 3, 5 and 7, plus a move callback carrying the four bounds and both
 * drag holders.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class PointerDragHandler(
    val state:      StateHolder,
    val left:       Float,
    val top:        Float,
    val right:      Float,
    val bottom:     Float,
    val onDragStart:StateHolder,
    val onDragEnd:  StateHolder,
): PointerInputEventHandler{
    override suspend fun PointerInputScope.invoke(){
        DragGestures.detect(
            this,
            DragStartCallback(state, 3),
            DragStopCallback(state, 5),
            DragCancelCallback(state, 7),
            DragMoveCallback(left, top, right, bottom, onDragStart, onDragEnd)
        )
    }
}
