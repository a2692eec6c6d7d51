/*
 * Resumes the awaiting continuation when the job is cancelled or done: a FailedState resumes it
 * with that cause as a failure, and any other state is unboxed and returned as a success of type
 * T.
 */
package unnamed

class ContinuationResumeHandler<T>(val continuation: JobCore.Awaiter<T>) : JobHolder() {
    override val isActive: Boolean get() = false

    override fun onCancel(cause: Throwable?) {
        val completionState: Any? = job.currentState()
        if (completionState is FailedState) {
            continuation.resumeWith(Result.failure(completionState.cause))
        } else {
            @Suppress("UNCHECKED_CAST")
            continuation.resumeWith(Result.success(unboxState(completionState) as T))
        }
    }
}
