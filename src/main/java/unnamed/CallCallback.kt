/*
 * Connects a cancellable HTTP call to a pending continuation. A reply resumes it directly. An I/O
 * failure resumes it with a Failed outcome, but only if the call was not cancelled. Invoking the
 * object as a one-argument action cancels the call.
 */
package unnamed

import java.io.IOException

class CallCallback(
    @JvmField val call: CancellableCall,
    @JvmField val continuation: PendingContinuation,
) : ResponseCallback, Action1 {

    override fun onResponse(cancellableCall: CancellableCall, response: HttpReply) {
        // On success the reply itself is the resume value; no outcome wrapper is applied.
        this.continuation.resumeWith(response)
    }

    override fun onFailure(cancellableCall: CancellableCall, iOException: IOException) {
        // A failure after cancellation is not reported.
        if (!cancellableCall.isCanceled()) {
            val failure = Outcome.Failed(iOException)
            this.continuation.resumeWith(failure)
        }
    }

    override fun invoke(o: Any?): Any? {
        // Cancels the underlying call; errors while cancelling are ignored.
        try {
            this.call.cancel()
        } catch (unused: Throwable) {
        }
        return UnitValue.INSTANCE
    }
}
