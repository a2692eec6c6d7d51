package unnamed

import kotlinx.coroutines.Job

/**
 * A [Job] that produces a result of type [T].
 */
interface Deferred<out T> : Job {
    /**
     * Returns completed result.
     */
    public fun getCompleted(): T

    /**
     * Suspends until the result is available and returns it.
     */
    public suspend fun await(): T

    @Hidden
    override fun cancel()

    /**
     * This overload returns a Boolean, unlike the no-argument cancel.
     */
    @Hidden
    override fun cancel(cause: Throwable?): Boolean
}
