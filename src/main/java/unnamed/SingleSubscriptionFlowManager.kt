/*
 * Serves a single subscriber with a current and a pending ObjectSet that swapBuffers exchanges
 * under lock. subscribe stores that subscriber and returns the shared callback. cancel disposes
 * the apply observer registered at construction and clears every field. onDetached clears the
 * subscriber and the pending side, then swaps, so the current side is cleared too.
 */
package unnamed

/**
 * Tracks snapshot changes for at most one subscriber, double-buffering the pending changes.
 */
class SingleSubscriptionFlowManager : SnapshotFlowManager() {
    @JvmField
    var latestValue: Any? = null
    @JvmField
    var pendingValue: Any? = null
    @JvmField
    var currentBuffer: ObjectSet<Any>? = null
    @JvmField
    var pendingBuffer: ObjectSet<Any>? = null
    @JvmField
    var subscriber: Subscriber<in Unit>? = null
    @JvmField
    val callback = BoundCallback(this, 20)
    @JvmField
    val observerHandle: ObserverHandle = StateSnapshot.registerApplyObserver(BoundAction(this, 13))

    override fun onSubscribe(subscriber: Subscriber<in Unit>) {
        pendingValue = null
        pendingBuffer = null
    }

    override fun swapBuffers() {
        // latestValue takes pendingValue and the buffers trade places; e.g. current = null and
        // pending = A leave current = A and pending = a new set, while a null pending clears
        // current.
        synchronized(lock) {
            latestValue = pendingValue
            if (pendingBuffer == null) {
                currentBuffer = null
            } else {
                if (currentBuffer == null) {
                    currentBuffer = newObjectSet()
                }
                val previous = currentBuffer
                currentBuffer = pendingBuffer
                pendingBuffer = previous
            }
        }
    }

    override fun cancel() {
        observerHandle.dispose()
        pendingValue = null
        pendingBuffer = null
        synchronized(lock) {
            subscriber = null
            latestValue = null
            currentBuffer = null
        }
    }

    override fun subscribe(subscriber: Subscriber<in Unit>): (Any) -> Unit {
        val current = this.subscriber
        // Re-subscribing the same subscriber passes; only a different one is reported.
        if (current != null && current != subscriber) {
            reportIllegalState("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions")
        }
        this.subscriber = subscriber
        return callback
    }

    override fun onDetached(cause: CloseCause) {
        subscriber = null
        pendingValue = null
        pendingBuffer = null
        swapBuffers()
    }
}
