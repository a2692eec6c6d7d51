/*
 * Holds a result with optional cancellation data: a handler, a callback, a resume token and a
 * cause.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

data class CompletedContinuation<R>(
    val result: R,
    val cancelHandler: CancelHandler? = null,
    val onCancellation: ((cause: Throwable, result: R, context: CoroutineContext) -> Unit)? = null,
    val idempotentResume: Any? = null,
    val cancelCause: Throwable? = null
)
