package unnamed

/**
 * Keeps the total and the acknowledged amount of one stream's window.
 * The acknowledged amount may never exceed the total.
 */
class WindowCounter(@JvmField val streamId: Int) {
    @JvmField
    var total: Long = 0

    @JvmField
    var acknowledged: Long = 0

    /** Adds [diff] to the total and [acknowledge] to the acknowledged amount. */
    fun update(diff: Long = 0L, acknowledge: Long = 0L) {
        synchronized(this) {
            // Both amounts must be non-negative, and either check throws before total or
            // acknowledged is touched.
            if (diff < 0L) {
                throw IllegalStateException("Check failed.")
            }
            if (acknowledge < 0L) {
                throw IllegalStateException("Check failed.")
            }
            total += diff
            val localTotal = total
            acknowledged += acknowledge
            // For example, with total 10 and acknowledged 4, update(acknowledge = 7) gives 11 > 10
            // and throws.
            if (acknowledged > localTotal) {
                throw IllegalStateException("Check failed.")
            }
        }
    }

    /** Amount counted in the total but not acknowledged yet. */
    @get:Synchronized
    val unacknowledged: Long
        get() = total - acknowledged

    override fun toString(): String =
        "WindowCounter(streamId=$streamId, total=$total, acknowledged=$acknowledged, " +
            "unacknowledged=$unacknowledged)"

}
