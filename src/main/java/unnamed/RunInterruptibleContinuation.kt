package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Passes block to runInterruptibleInExpectedContext with the coroutineContext resolved in this
 * scope.
 */
internal suspend fun <T> CoroutineScope.runInterruptibleContinuation(block: () -> T): T {
    return runInterruptibleInExpectedContext(coroutineContext, block)
}
