/*
 * Runs a block under the mutex after registering a priority request for the caller's job, and
 * calls tryMutateOrCancel before locking. Whether the block returns or throws, the request is
 * removed from pending only while it is still the stored one, and the mutex is always unlocked.
 */
package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope

private suspend fun <T> InternalMutatorMutex.mutate(priority: MutatePriority, block: suspend () -> T): T =
    coroutineScope {
        val job = coroutineContext[Job]!!
        val request = InternalMutatorMutex.MutationRequest(priority, job)
        tryMutateOrCancel(request)
        mutex.lock()
        try {
            val result = block()
            // Clear the pending request only while it is still this one.
            while (true) {
                val current = pending.get()
                // If a newer request has replaced this one, the identity check exits the loop and
                // leaves the newer request in place.
                if (pending.compareAndSet(request, null) || current !== request) {
                    break
                }
            }
            result
        } catch (throwable: Throwable) {
            while (true) {
                val current = pending.get()
                if (pending.compareAndSet(request, null) || current !== request) {
                    break
                }
            }
            throw throwable
        } finally {
            mutex.unlock()
        }
    }
