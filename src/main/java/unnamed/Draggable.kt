package unnamed

import androidx.compose.foundation.gestures.DragScope
import androidx.compose.foundation.MutatePriority

/**
 * Something whose drag deltas are emitted within a [DragScope].
 */
sealed interface Draggable {

    /**
     * Performs a drag in [block] with the given priority.
     *
     * @param dragPriority of the drag operation
     * @param block to perform drag in
     */
    suspend fun drag(
        dragPriority: MutatePriority = MutatePriority.Default,
        block: suspend DragScope.() -> Unit
    )
}
