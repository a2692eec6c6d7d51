/*
 * Waits for pressScope to finish, then suspends until the press is released.
 */
package unnamed

import kotlinx.coroutines.Job
import androidx.compose.foundation.gestures.PressGestureScope as ReleaseWaiter

suspend fun processTapGestureContinuation(
    pressScope: Job,
    waiter: ReleaseWaiter,
) {
    pressScope.join()
    waiter.awaitRelease()
}
