/*
 * Runs a blocking block in the receiver scope's context, interrupting it on cancellation.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runInterruptible

internal suspend fun <T> CoroutineScope.runInterruptibleContinuation(block: () -> T): T {
    return runInterruptible(coroutineContext, block)
}
