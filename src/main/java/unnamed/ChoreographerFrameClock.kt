/*
 * Suspends the calling coroutine until the next frame, then resumes it with whatever the block
 * returns when given the frame time in nanoseconds. If the frame dispatcher uses this same
 * choreographer, the callback is posted through the dispatcher. Otherwise it goes straight to the
 * choreographer. Cancelling removes the pending callback from whichever of the two it was posted
 * to.
 */
package unnamed

import android.view.Choreographer
import kotlin.coroutines.Continuation
import kotlinx.coroutines.suspendCancellableCoroutine

class ChoreographerFrameClock(
    private val choreographer: Choreographer,
    private val frameDispatcher: AndroidUiDispatcher,
) : FrameTimeSource {

    /**
     * A [Choreographer.FrameCallback] that resumes [continuation] with the result of
     * running [block] on the frame time.
     */
    private class FrameCallbackResumer<R>(
        private val continuation: Continuation<R>,
        private val block: (Long) -> R
    ) : Choreographer.FrameCallback {
        override fun doFrame(frameTimeNanos: Long) {
            // runCatching means an exception thrown by the block resumes the coroutine with that
            // failure instead of escaping from doFrame.
            continuation.resumeWith(runCatching { block(frameTimeNanos) })
        }
    }

    override suspend fun <R> collectTimed(block: (Long) -> R): R =
        suspendCancellableCoroutine { cont ->
            val resumer = FrameCallbackResumer(cont, block)
            if (frameDispatcher.choreographer == choreographer) {
                frameDispatcher.postFrameCallback(resumer)
                cont.invokeOnCancellation {
                    frameDispatcher.removeFrameCallback(resumer)
                }
            } else {
                choreographer.postFrameCallback(resumer)
                cont.invokeOnCancellation {
                    choreographer.removeFrameCallback(resumer)
                }
            }
        }
}
