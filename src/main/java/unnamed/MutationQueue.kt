/*
 * Coordinates competing mutations by priority. mutate and mutateWith each run inside a
 * coroutineScope, using a block object that carries the priority, this queue and the caller's
 * block. tryMutateOrCancel keeps currentMutation pointing at the running request and cancels the
 * Job of the request it displaces.
 */
package unnamed

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex

internal class MutationQueue {
    @JvmField
    val mutex: Mutex = Mutex()

    @JvmField
    val currentMutation: AtomicReference<MutationRequest?> = AtomicReference(null)

    suspend fun mutateWith(
        receiver: Any?,
        priority: MutatePriority = MutatePriority.Default,
        block: suspend Any?.() -> Any?,
    ): Any? = coroutineScope(MutateWithBlock(priority, this, block, receiver, null))

    suspend fun mutate(
        priority: MutatePriority = MutatePriority.Default,
        block: suspend () -> Any?,
    ): Any? = coroutineScope(MutateBlock(priority, this, block, null))

    // Installs the given mutation unless a higher-priority one is running; the replaced one is cancelled.
    internal fun tryMutateOrCancel(mutation: MutationRequest) {
        // The loop retries when another caller changes currentMutation between get and
        // compareAndSet. A request is therefore installed only over the exact value it was checked
        // against.
        while (true) {
            val current = currentMutation.get()
            // A request with equal priority replaces the current one; only a strictly lower
            // priority is rejected.
            if (current != null && mutation.priority < current.priority) {
                throw CancellationException("Current mutation had a higher priority")
            }
            if (currentMutation.compareAndSet(current, mutation)) {
                current?.owner?.cancel(MutationInterruptedException("Mutation interrupted"))
                return
            }
        }
    }

    class MutationRequest(
        val priority: MutatePriority,
        val owner: Job,
    )
}
