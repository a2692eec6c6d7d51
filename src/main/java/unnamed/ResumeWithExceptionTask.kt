package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted

/**
 * Resumes the intercepted continuation of [source] with [exception] as a failure.
 */
class ResumeWithExceptionTask(
    val source: Continuation<Any?>,
    val exception: Throwable
) : Runnable {
    override fun run() {
        val continuation = source.intercepted()
        // Wrapped as a failed result, so the suspended caller resumes by throwing exception.
        continuation.resumeWith(Result.failure(exception))
    }
}
