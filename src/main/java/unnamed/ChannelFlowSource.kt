/*
 * A channel-based flow operator whose upstream and output types match, built from a source flow
 * plus capacity, overflow and context settings. When new settings are fused in, it builds a fresh
 * instance around the same upstream flow, so fusing never nests wrappers. The produce path hands
 * back the upstream flow unchanged, and the collection path collects the upstream directly into
 * the given collector.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class ChannelFlowSource<T>(
    capacity: Int,
    onBufferOverflow: BufferOverflow,
    context: CoroutineContext,
    flow: Flow<T>,
) : ChannelFlowOperator<T, T>(capacity, onBufferOverflow, context, flow) {

    /**
     * Secondary constructor that takes the flow first and gives every buffer setting a default,
     * then passes them to the primary constructor in its order.
     */
    constructor(
        flow: Flow<T>,
        context: CoroutineContext = EmptyCoroutineContext,
        capacity: Int = -3,
        onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
    ) : this(capacity, onBufferOverflow, context, flow)

    override fun fuse(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<T> =
        ChannelFlowSource(capacity, onBufferOverflow, context, flow)

    override fun produceImpl(): Flow<T> = flow

    override suspend fun collectTo(collector: FlowCollector<T>) {
        flow.collect(collector)
    }
}
