/*
 * Cancellation exception that carries a value and empties its stack trace instead of capturing
 * one.
 */
package unnamed

import java.util.concurrent.CancellationException

class AbortFlowException(@Transient @JvmField val value: Any?) :
    CancellationException("Flow was aborted, no more elements needed") {
    override fun fillInStackTrace(): Throwable {
        stackTrace = emptyArray()
        return this
    }
}
