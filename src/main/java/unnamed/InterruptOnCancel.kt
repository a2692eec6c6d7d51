/*
 * Interrupts the thread that created it when the job it is attached to is cancelled, and lets that
 * thread take back its interrupt afterwards. An atomic state moves from WORKING to INTERRUPTING
 * and then INTERRUPTED in invoke, or from WORKING to FINISHED in clearInterrupt; compare-and-set
 * picks exactly one winner. Calls run as construct on the target thread, setup(job), do the work,
 * then clearInterrupt on that same thread.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

// Completion handler that interrupts the thread which created it when the job it is attached to is cancelled
class InterruptOnCancel : JobCompletionNode() {
    /**
     * Set by setup and disposed only when clearInterrupt wins the race, which detaches the handler
     * from the job.
     */
    var handle: CompletionHandle? = null

    @Volatile
    private var `_state$volatile`: Int = WORKING

    /**
     * Captured at construction, so the object must be built on the thread meant to be interrupted.
     */
    val thread: Thread = Thread.currentThread()

    override val onCancelling: Boolean
        get() = true

    override fun invoke(cause: Throwable?) {
        while (true) {
            val state = STATE_UPDATER.get(this)
            when (state) {
                // INTERRUPTING is published before the interrupt, so clearInterrupt waits instead
                // of returning while the interrupt is still pending.
                WORKING -> if (STATE_UPDATER.compareAndSet(this, state, INTERRUPTING)) {
                    thread.interrupt()
                    STATE_UPDATER.set(this, INTERRUPTED)
                    return
                }
                // FINISHED means the work already ended, so a late cancellation does not
                // interrupt.
                FINISHED, INTERRUPTING, INTERRUPTED -> return
                else -> illegalState(state)
            }
        }
    }

    fun clearInterrupt() {
        while (true) {
            val state = STATE_UPDATER.get(this)
            when (state) {
                WORKING -> if (STATE_UPDATER.compareAndSet(this, state, FINISHED)) {
                    handle?.dispose()
                    return
                }
                INTERRUPTING -> {
                    // spin until the interrupting thread has finished
                }
                INTERRUPTED -> {
                    // Thread.interrupted clears the flag of the calling thread, which is why this
                    // must run on the captured thread.
                    Thread.interrupted() // clear interrupt status
                    return
                }
                else -> illegalState(state)
            }
        }
    }

    fun setup(job: CoroutineJob) {
        handle = job.invokeOnCompletion(handler = this)
        while (true) {
            val state = STATE_UPDATER.get(this)
            when (state) {
                WORKING -> if (STATE_UPDATER.compareAndSet(this, state, WORKING)) return
                // Cancellation that fired during invokeOnCompletion leaves nothing to do; FINISHED
                // here throws, so setup must come before clearInterrupt.
                INTERRUPTING, INTERRUPTED -> return
                else -> illegalState(state)
            }
        }
    }

    companion object {
        /**
         * The updater looks the field up by its name string, so renaming the field breaks it at
         * runtime.
         */
        @JvmField
        val STATE_UPDATER: AtomicIntegerFieldUpdater<InterruptOnCancel> =
            AtomicIntegerFieldUpdater.newUpdater(InterruptOnCancel::class.java, "_state\$volatile")

        private const val WORKING = 0
        private const val FINISHED = 1
        private const val INTERRUPTING = 2
        private const val INTERRUPTED = 3

        @JvmStatic
        fun illegalState(state: Int): Nothing = error("Illegal state $state")
    }
}
