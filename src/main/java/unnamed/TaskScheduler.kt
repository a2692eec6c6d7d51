/*
 * Holds a list of scheduled jobs, a lock and a worker built from this scheduler and its host.
 * cancel passes one CancellationException to jobs.failAll. A ScheduledJob's fail rethrows whatever
 * it receives, and reset clears its handle.
 */
package unnamed

import java.util.concurrent.CancellationException

class TaskScheduler(host: SchedulerHost) {
    @JvmField
    val jobs = ObserverList<ScheduledJob>()
    @JvmField
    val lock = SchedulerLock(0)
    @JvmField
    val worker = SchedulerWorker(13, this, host)

    class ScheduledJob : ObserverListEntry {
        @JvmField
        var handle: Handle? = null

        // This constructor always throws.
        constructor() : super() {
            throw NullPointerException()
        }

        // This is the usable constructor; the Int is ignored.
        constructor(unused: Int) : super()

        override fun reset() {
            this.handle = null
        }

        override fun fail(throwable: Throwable) {
            throw throwable
        }
    }

    fun cancel(cause: CancellationException = CancellationException("scheduler cancelled")) {
        jobs.failAll(cause)
    }
}
