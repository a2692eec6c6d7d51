/*
 * A coroutine Job that declares both cancel overloads again so that each one carries the
 * ExperimentalApi marker.
 */
package unnamed

import kotlinx.coroutines.Job

@ExperimentalApi
interface Cancellable2 : Job {
    @ExperimentalApi
    override fun cancel()

    @ExperimentalApi
    override fun cancel(cause: Throwable?): Boolean
}
