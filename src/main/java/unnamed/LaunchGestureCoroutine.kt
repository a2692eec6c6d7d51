/*
 * Runs the back handler's onBack with a flow over its channel, and fails if onBack returns before
 * that flow finished.
 */
package unnamed

import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.onCompletion

suspend fun BackHandler.launchGestureCoroutine() {
    if (!isEnabled()) return

    var progressDone = false
    val progressFlow =
        channel.consumeAsFlow()
            .onCompletion {
                progressDone = true
            }

    onBack(progressFlow)
    // onCompletion only runs when a collection of the flow ends, so a flow that was never
    // collected leaves this false.
    if (!progressDone) {
        illegalStateError("You must collect the progress flow")
    }
}
