package unnamed

import kotlinx.coroutines.CopyableThrowable
import kotlinx.coroutines.Job
import java.util.concurrent.CancellationException

/**
 * A [CancellationException] that keeps the [Job] it refers to; copies keep the
 * same message and job and have the original as their cause.
 */
class CopyableCancellationException(
    message: String,
    @Transient @JvmField val parent: Job?,
) : CancellationException(message), CopyableThrowable<CopyableCancellationException> {

    /**
     * A null message becomes an empty string. Because parent is transient, it is lost when
     * serialized.
     */
    override fun createCopy(): CopyableCancellationException =
        CopyableCancellationException(message ?: "", parent).also { it.initCause(this) }
}
