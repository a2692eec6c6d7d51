package unnamed

/**
 * Resumes the intercepted continuation of [source] with [exception] as a failure.
 */
class ResumeWithExceptionTask(
    val source: SuspendedCall,
    val exception: Throwable
) : Runnable {
    override fun run() {
        val continuation = Continuations.intercepted(source)
        // Wrapped as a failed result, so the suspended caller resumes by throwing exception.
        continuation.resumeWith(FailureResults.create(exception))
    }
}
