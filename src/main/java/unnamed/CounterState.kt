/*
 * Holds an Int counter as a shared flow whose value is the newest buffered element, read and
 * updated under the instance lock.
 */
package unnamed

/**
 * A shared flow of [Int] whose current value is its newest buffered element.
 */
internal class CounterState(
    replay: Int,
    bufferCapacity: Int,
    onBufferOverflow: OverflowStrategy
) : SharedBufferFlow<Int>(replay, bufferCapacity, onBufferOverflow), ValueFlow<Int> {
    override val value: Int
        get() = synchronized(this) {
            (buffer!!.getBufferAt(replayIndex + (head + bufferSize - replayIndex).toInt() - 1L) as Number).toInt()
        }

    public fun increment(delta: Int) {
        synchronized(this) {
            // Emits the newest value plus delta, e.g. newest 5 and delta 2 emit 7.
            tryEmit(
                (buffer!!.getBufferAt(replayIndex + (head + bufferSize - replayIndex).toInt() - 1L) as Number).toInt() + delta
            )
        }
    }
}
