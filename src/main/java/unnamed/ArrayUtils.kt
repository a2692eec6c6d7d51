package unnamed

/**
 * Throws an `IndexOutOfBoundsException` if `toIndex` is greater than `size`.
 */
fun checkToIndex(toIndex: Int, size: Int) {
    // A toIndex equal to size passes.
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
    }
}

/**
 * Returns this array if it's not `null` and the empty array otherwise.
 */
inline fun <reified T> Array<T>?.orEmpty(): Array<T> = this ?: emptyArray()

internal inline fun <reified T> Collection<T>.toTypedArray(): Array<out T> {
    val thisCollection = this as java.util.Collection<T>
    // With a zero-length array, toArray allocates a new one of the right size and runtime type T.
    return thisCollection.toArray(arrayOfNulls<T>(0)) as Array<out T>
}
