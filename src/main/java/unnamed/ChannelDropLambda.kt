/*
 * Forwards the channel's elements into the producer scope after discarding the first count of
 * them; a count of zero forwards everything, and a negative count throws before anything is read.
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel

internal class ChannelDropLambda<E>(
    private val channel: ReceiveChannel<E>,
    private val count: Int,
) : suspend (ProducerScope<E>) -> Unit {

    @Suppress("DEPRECATION")
    override suspend fun invoke(scope: ProducerScope<E>) {
        var remaining = count
        if (remaining < 0) throw IllegalArgumentException("Requested element count $remaining is less than zero.")
        if (remaining > 0) {
            for (element in channel) {
                // The loop breaks right after the count-th element is consumed, so with count 2
                // the third element is the first one sent.
                if (--remaining == 0) break
            }
        }
        for (element in channel) scope.send(element)
    }
}
