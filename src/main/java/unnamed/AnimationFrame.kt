/*
 * Runs block with the next frame's time in nanoseconds, sending the wait through the context's
 * InfiniteAnimationPolicy when one is present, otherwise calling withFrameNanos directly.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.platform.InfiniteAnimationPolicy as ContextElement

public suspend fun <R> withInfiniteAnimationFrameNanos(block: (frameTimeNanos: Long) -> R): R {
    val policy = coroutineContext[ContextElement.Key]
    return if (policy == null) {
        withFrameNanos(block)
    } else {
        policy.onInfiniteOperation { withFrameNanos(block) }
    }
}
