/*
 * A task that clears the target's pending task and then runs its dispatch inside an
 * "OnPositionedDispatch" trace section.
 */
package unnamed

import android.os.Trace

internal class PositionedDispatchTask(
    private val target: PositionedDispatcher,
) : () -> Unit {
    override fun invoke() {
        // pendingTask is cleared before dispatch, so a value set during dispatch is kept.
        target.pendingTask = null
        Trace.beginSection("OnPositionedDispatch")
        try {
            target.dispatch()
        } finally {
            Trace.endSection()
        }
    }
}
