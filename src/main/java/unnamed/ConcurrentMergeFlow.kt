/*
 * Flattens a flow of flows by collecting up to concurrency inner flows at the same time and
 * sending all their values into one producer channel. produceImpl starts a producer coroutine that
 * runs collectTo. collectTo builds a semaphore with concurrency permits and feeds each incoming
 * inner flow to MergeCollector. MergeCollector takes a permit before launching a child coroutine
 * for each inner flow and returns the permit when that flow ends. Values from different inner
 * flows therefore interleave in the order they arrive.
 */
@file:OptIn(InternalCoroutinesApi::class)

package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.internal.SendingCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.InternalCoroutinesApi

/**
 * A channel flow that collects multiple flows concurrently.
 */
class ConcurrentMergeFlow<T>(
    private val flows: Flow<Flow<T>>,
    private val concurrency: Int,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = Channel.BUFFERED,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {
    /**
     * ChannelFlow calls this when later operators are fused, to rebuild the same merge with the
     * new context, capacity and overflow policy.
     */
    override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow) =
        ConcurrentMergeFlow(flows, concurrency, context, capacity, onBufferOverflow)

    override fun produceImpl(scope: CoroutineScope): ReceiveChannel<T> =
        scope.produce(context, capacity) {
            collectTo(this)
        }

    override suspend fun collectTo(scope: ProducerScope<T>) {
        // Semaphore needs a positive permit count, so concurrency must be at least 1.
        // SendingCollector sends each inner value into the producer channel and suspends while the
        // channel is full.
        val semaphore = Semaphore(concurrency)
        val collector = SendingCollector(scope)
        val job = coroutineContext[Job]
        flows.collect(MergeCollector(job, semaphore, scope, collector))
    }

    override fun additionalToStringProps(): String = "concurrency=$concurrency"

    /**
     * Receives flows and collects them concurrently
     * (not more than [concurrency] at the same time)
     * into the [collector], managing use of the [semaphore].
     *
     * Stops when the job is no longer active.
     */
    private class MergeCollector<T>(
        private val job: Job?,
        private val semaphore: Semaphore,
        private val scope: ProducerScope<T>,
        private val collector: SendingCollector<T>
    ) : FlowCollector<Flow<T>> {
        override suspend fun emit(value: Flow<T>) {
            // This check runs before waiting for a permit, so a cancelled producer stops accepting
            // new inner flows instead of launching them.
            if (job != null && !job.isActive) {
                throw job.getCancellationException()
            }
            // While concurrency inner flows are running, this suspends the outer collection,
            // holding back the outer flow until one of them finishes.
            semaphore.acquire()
            scope.launch {
                try {
                    value.collect(collector)
                } finally {
                    // The permit is released in finally, so an inner flow that fails or is
                    // cancelled still frees it.
                    semaphore.release()
                }
            }
        }
    }
}
