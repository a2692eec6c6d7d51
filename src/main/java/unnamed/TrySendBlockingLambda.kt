/*
 * Suspends until the element is sent on the channel and reports the outcome as a ChannelResult:
 * success when send returns, closed carrying the thrown exception otherwise.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.SendChannel

@OptIn(InternalCoroutinesApi::class)
class TrySendBlockingLambda<E>(
    val channel: SendChannel<E>,
    val element: E
) : suspend (CoroutineScope) -> ChannelResult<Unit> {

    override suspend fun invoke(scope: CoroutineScope): ChannelResult<Unit> {
        // runCatching also catches CancellationException, so a cancelled send comes back as a
        // closed result.
        val result = runCatching { channel.send(element) }
        return if (result.isSuccess) {
            ChannelResult.success(Unit)
        } else {
            ChannelResult.closed(result.exceptionOrNull())
        }
    }
}
