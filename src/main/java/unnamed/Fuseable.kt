package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow

/**
 * A flow that can be fused with a downstream context and buffer settings.
 */
public interface Fuseable<T> : Flow<T> {
    /**
     * Each parameter has a default, so callers may pass only what they change.
     */
    public fun fuse(
        context: CoroutineContext = EmptyCoroutineContext,
        buffer: Int = -3,
        onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
    ): Flow<T>
}
