/*
 * Sends at most count elements from the channel into the producer scope and then stops; zero
 * returns without reading, and a negative count throws.
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel

internal class ChannelTakeLambda<E>(
    private val channel: ReceiveChannel<E>,
    private val count: Int,
) : suspend (ProducerScope<E>) -> Unit {

    @Suppress("DEPRECATION")
    override suspend fun invoke(scope: ProducerScope<E>) {
        var remaining = count
        if (remaining == 0) return
        if (remaining < 0) throw IllegalArgumentException("Requested element count $remaining is less than zero.")
        for (element in channel) {
            scope.send(element)
            // The check runs after sending, so count 3 sends three elements and stops, while a
            // shorter channel just ends the loop.
            if (--remaining == 0) break
        }
    }
}
