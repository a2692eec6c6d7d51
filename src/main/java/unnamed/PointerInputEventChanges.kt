/*
 * Wraps a non-empty list of pointer changes, a pointer count and an optional MotionEvent as a
 * PointerInputEvent.
 */
package unnamed

import android.view.MotionEvent

class PointerInputEventChanges(
    val changes: List<PointerInputChange>,
    flags: Int,
    val pointerCount: Int,
    val motionEvent: MotionEvent?
) : PointerInputEvent {

    init {
        if (changes.isEmpty()) {
            MultiAdapter.throwIllegalArgument("changes cannot be empty")
        }
    }
}
