package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import androidx.compose.foundation.MutatePriority

/**
 * Like a mutex with a priority, where a higher priority mutation will cancel
 * a lower priority running mutation.
 */
class MutationLock {
    private val mutex = Mutex()
    private val pending = AtomicReference<MutationRequest?>(null)

    /**
     * Enforces that only one mutate operation runs at a time. Higher priority mutate operations
     * interrupt lower priority mutate operations. The interruption is done by using the [Job]
     * instance.
     */
    suspend fun <R> mutate(
        priority: MutatePriority = MutatePriority.Default,
        block: suspend () -> R,
    ): R =
        coroutineScope {
            // coroutineScope always supplies a Job, so the non-null assertion holds here.
            val currentJob = currentCoroutineContext()[Job]!!
            val mutationRequest = MutationRequest(priority, currentJob)
            // Registers before waiting on the mutex, so a later request of equal or higher
            // priority can cancel this one while it waits or runs.
            tryMutateOrCancel(mutationRequest)

            try {
                mutex.withLock {
                    // Note, here we check that we havent been cancelled;
                    // an extremely small amount of time has passed since we got the lock.

                    // Pending stays set while block runs, so a higher priority job
                    // can still cancel this one.
                    currentJob.ensureActive()

                    val result = block()
                    // Checked again after block, so a cancellation that lands while block finishes
                    // discards its result.
                    currentCoroutineContext().ensureActive()
                    result
                }
            } finally {
                // Clears pending only if it is still this request; a newer request that replaced
                // it stays.
                pending.compareAndSet(mutationRequest, null)
            }
        }

    /**
     * Same logic as [mutate], but runs [block] with [receiver] as its receiver.
     */
    suspend fun <T, R> mutateWith(
        receiver: T,
        priority: MutatePriority = MutatePriority.Default,
        block: suspend T.() -> R,
    ): R =
        coroutineScope {
            val currentJob = currentCoroutineContext()[Job]!!
            val mutationRequest = MutationRequest(priority, currentJob)
            tryMutateOrCancel(mutationRequest)

            try {
                mutex.withLock {
                    // See [mutate], pending stays set until the mutation ends
                    currentJob.ensureActive()
                    val result = receiver.block()
                    currentCoroutineContext().ensureActive()
                    result
                }
            } finally {
                pending.compareAndSet(mutationRequest, null)
            }
        }

    /**
     * Cancel any ongoing mutation if the soon-to-come mutation has an equal or higher priority.
     */
    private fun tryMutateOrCancel(mutationRequest: MutationRequest) {
        while (true) {
            val otherRequest = pending.get()
            // Equal priority does not throw: the newcomer wins and cancels the older job.
            if (otherRequest != null && mutationRequest.priority < otherRequest.priority) {
                // we don't have a high enough priority to cancel the current job
                throw CancellationException("Current mutation had a higher priority")
            }
            // If pending changed between get and this swap, loop and re-check priority against the
            // new value.
            if (pending.compareAndSet(otherRequest, mutationRequest)) {
                otherRequest?.job?.cancel()
                return
            }
        }
    }

    class MutationRequest(
        val priority: MutatePriority,
        val job: Job,
    )
}
