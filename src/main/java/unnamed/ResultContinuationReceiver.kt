/*
 * Adapts an Android OutcomeReceiver to a coroutine Continuation, resuming with the result or the
 * error. The inherited AtomicBoolean flips once via compareAndSet, so only the first callback
 * resumes and later ones are ignored.
 */
package unnamed

import android.os.OutcomeReceiver

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class ResultContinuationReceiver<R, E : Throwable>(
    private val continuation: Continuation<R>
) : AtomicBoolean(false), OutcomeReceiver<R, E> {

    override fun onResult(result: R) {
        if (compareAndSet(false, true)) {
            continuation.resume(result)
        }
    }

    override fun onError(error: E) {
        if (compareAndSet(false, true)) {
            continuation.resumeWithException(error)
        }
    }

    override fun toString(): String = "ContinuationOutcomeReceiver(outcomeReceived = ${get()})"
}
