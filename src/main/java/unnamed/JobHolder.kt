package unnamed

/**
 * Abstract base that holds a job set late: b() hands this object to job.p0, parent returns job,
 * and toString prints both identities. job must therefore be assigned before any of these run.
 */
abstract class JobHolder : sz2(), qd1, xe2 {
    lateinit var job: mm2

    final override fun a(): Boolean = true

    final override fun b() {
        job.p0(this)
    }

    final override fun d(): pl3? = null

    open val parent: em2
        get() = job

    final override fun toString(): String {
        return "${javaClass.simpleName}@${l11.h(this)}[job@${l11.h(job)}]"
    }

    abstract fun isOnCancelling(): Boolean

    abstract fun handle(cause: Throwable?)
}
