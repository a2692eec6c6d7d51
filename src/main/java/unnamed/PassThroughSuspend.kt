package unnamed

import kotlin.coroutines.Continuation

/** Continuation that hands its result back unchanged, rethrowing a failure. */
class PassThroughSuspend(completion: Continuation<Any?>?) : BaseContinuation(completion) {
    /**
     * A failure rethrows its exception; a success returns the value unchanged.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? = result.getOrThrow()
}
