/*
 * Wraps an Int as a set operation kind that prints by name.
 */
package unnamed

@JvmInline
value class SetOperationType(private val value: Int) {


    companion object {

        const val DIFFERENCE = 0

        const val INTERSECT = 1
    }

    override fun toString() =
        when (value) {
            // Same value as DIFFERENCE; any unmatched value prints Unknown.
            0 -> "Difference"
            INTERSECT -> "Intersect"

            else -> "Unknown"
        }
}
