@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation that rethrows a failed result and otherwise returns its value. */
class ResultContinuation(
    completion: Continuation<Any?>?,
    context: CoroutineContext?,
) : ContinuationImpl(completion, context) {
    /**
     * getOrThrow rethrows a failure's exception and returns a success value unchanged.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        return result.getOrThrow()
    }
}
