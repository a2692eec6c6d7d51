/*
 * Routes Android drag events to a root drop-target node for the composable tree. On drag start it
 * walks the root and its descendants with a visitor that records acceptance in a flag, then tells
 * each registered target the drag has started. Entered, move, drop, exit and end events go to the
 * root node. The registered target set lives only for one drag and is cleared on end.
 */
package unnamed

import android.view.DragEvent
import android.view.View
import androidx.collection.ArraySet

class DragAndDropListener(private val startDrag: ComposeHostView.StartDragCallback) :
    View.OnDragListener,
    DragAndDropManager {
    /**
     * Our root composable as a drop target.
     */
    private val root = DragAndDropNode()
    /**
     * A modifier element that carries this listener.
     */
    val proxy = ProxyModifierNodeElement(this)

    /**
     * Targets that registered interest in the current drag. Each is told when a drag
     * starts, and the set is cleared when the drag ends.
     */
    private val targets = ArraySet<DragAndDropTarget>()

    override fun onDrag(view: View, event: DragEvent): Boolean {
        val wrappedEvent = DragEventWrapper(event)

        return when (event.action) {
            DragEvent.ACTION_DRAG_STARTED -> {
                // Collects, during the traversal, whether any node accepts this drag.
                val acceptsEvent = SeekFlag()
                root.traverseSelfAndDescendants(DragStartedVisitor(wrappedEvent, root, acceptsEvent))
                val accepts = acceptsEvent.value
                targets.forEach { target ->
                    target.onDragStarted(wrappedEvent)
                }
                // Returning true from the started action tells Android this view wants the rest of
                // the events for this drag.
                accepts
            }
            DragEvent.ACTION_DRAG_ENTERED -> {
                root.onEntered(wrappedEvent)
                false
            }
            DragEvent.ACTION_DRAG_LOCATION -> {
                root.onMove(wrappedEvent)
                false
            }
            DragEvent.ACTION_DROP -> {
                // The root's result reports whether the drop was consumed.
                root.onDrop(wrappedEvent)
            }
            DragEvent.ACTION_DRAG_EXITED -> {
                root.onExited(wrappedEvent)
                false
            }
            DragEvent.ACTION_DRAG_ENDED -> {
                root.onEnded(wrappedEvent)
                // Cleared after the root hears of the end, so the next drag starts with no
                // registered targets.
                targets.clear()
                false
            }
            else -> false
        }
    }

    override fun addTarget(target: DragAndDropNode) {
        // An ArraySet ignores a target that is already present, so repeat calls add nothing.
        targets.add(target)
    }

    override fun containsTarget(target: DragAndDropNode): Boolean {
        return targets.contains(target)
    }
}
