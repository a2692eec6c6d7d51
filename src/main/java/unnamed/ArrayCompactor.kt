package unnamed

/**
 * Compaction of an [IntKeyedArray] whose removed values were replaced by [REMOVED_MARKER].
 */
object ArrayCompactor {
    /**
     * Marker stored in place of a removed value. It is compared by reference.
     */
    val REMOVED_MARKER = Any()

    /**
     * Moves all entries that are not removed to the front, keeping their order, and clears
     * the garbage flag.
     */
    fun gc(array: IntKeyedArray) {
        val n = array.size
        val keys = array.keys
        val values = array.values
        var o = 0
        for (i in 0 until n) {
            val value = values[i]
            // Checked by reference, so a stored value that merely equals the marker is kept.
            if (value !== REMOVED_MARKER) {
                if (i != o) {
                    keys[o] = keys[i]
                    values[o] = value
                    // Clears the vacated slot so the moved value is not held twice.
                    values[i] = null
                }
                o++
            }
        }
        array.garbage = false
        // Example: values [a, X, b] with X the marker become [a, b, null] and size 2.
        array.size = o
    }
}
