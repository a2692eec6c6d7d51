/*
 * Defines a cancelable, cloneable request call and a factory that creates pending calls.
 */
package unnamed

interface CancellableCall : Cloneable {
	fun request(): HttpRequest
	fun isCanceled(): Boolean
	fun cancel()
	fun enqueue(callback: CallCallback)

	interface CallFactory {
		fun newCall(request: HttpRequest): PendingCall
	}
}
