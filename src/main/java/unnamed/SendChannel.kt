/*
 * Declares the sending side of a channel: plain sends, continuation-based sends, closing with an
 * optional cause, and close handlers.
 */
package unnamed

import kotlin.coroutines.Continuation

interface SendChannel<E> {
    fun invokeOnClose(handler: OnCloseHandler)
    fun send(element: E): Any?
    fun sendSuspend(continuation: Continuation<*>, element: Any?): Any?
    fun close(cause: Throwable? = null): Boolean
    val isClosedForSend: Boolean
}
