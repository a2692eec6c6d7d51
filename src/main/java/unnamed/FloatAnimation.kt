/*
 * Requests frames while the absolute velocity is at least 0.01, passing each frame a scale read
 * from the coroutine context (1 if absent), then resets its frame state however the run ends.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.math.abs

internal class FloatAnimation(animationSpec: AnimationSpec<Float>) {

    private val converter =
        animationSpec.vectorize(FloatVectorConverter)

    private var velocity = 0f
    private var velocityVector = zeroVector
    private var lastFrameTimeNanos = Long.MIN_VALUE
    private var isRunning = false

    companion object {
        private val zeroVector = FloatVector(0f)
    }

    suspend fun animateToZero(block: FrameBlock, onCancel: AfterFrameBlock) {
        // Only one run at a time; the flag is cleared in the finally block.
        if (isRunning) {
            throwIllegalStateException("animateToZero called while previous animation is running")
        }

        val startScale = coroutineContext[FloatProvider.Key2]?.measure() ?: 1f
        isRunning = true

        try {
            while (!(abs(velocity) < 0.01f)) {
                frameClock(coroutineContext).withFrameNanos(FrameStep(
                    this, startScale, block
                ))
                onCancel()
                // A zero scale ends the loop after one frame even if velocity is still above the
                // threshold.
                if(startScale == 0f) break
            }

            // A velocity that is below 0.01 but not zero gets one more frame, and exactly zero
            // skips it.
            if(abs(velocity) == 0f) return
            frameClock(coroutineContext).withFrameNanos(SharedLambda(20, this, block))
            onCancel()
        } finally {
            // Resetting here lets the next call start fresh after a normal return, a break or a
            // cancellation.
            lastFrameTimeNanos = Long.MIN_VALUE
            velocityVector = zeroVector
            isRunning = false
        }
    }
}
