/*
 * Base class that runs suspend work inside a child coroutine scope while marking itself running.
 * Its companion runs each task of a batch synchronously, in list order.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

internal abstract class ChannelDispatcher(
    private val scope: DispatchScope,
    private val block: suspend (Connection) -> Unit,
    private var callback: DispatchCallback
) {
    private val pending = TaskQueue(4)

    private var isRunning = false

    suspend fun runBlock(action: suspend CoroutineScope.() -> Unit) {
        isRunning = true
        try {
            coroutineScope {
                action()
            }
        } finally {
            // The flag is reset in finally, so a throw or a cancellation still clears it.
            isRunning = false
        }
    }

    companion object {
        fun dispatchAll(batch: Batch) {
            val tasks = batch.tasks
            for (i in 0 until tasks.size) {
                tasks[i].run()
            }
        }
    }
}
