/*
 * Wraps an Int flag set: None has no bits and Enabled sets the lowest bit.
 */
package unnamed

@JvmInline
value class AutoClearFocusBehavior(
    @Suppress("unused") private val value: Int
) {
    @Suppress("unused")
    companion object {
        val None = AutoClearFocusBehavior(0)
        val Enabled = AutoClearFocusBehavior(1 shl 0)
    }
}
