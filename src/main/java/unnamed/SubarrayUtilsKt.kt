package unnamed

/**
 * Clears the elements between `from` and `to` in the specified reference array, usually
 * an array of objects. No action is
 * taken if `from==to`.
 *
 * @param os the array to be cleared.
 * @param from the start index (inclusive).
 * */
@Suppress("UNCHECKED_CAST")
fun <E> clearRange(os: Array<E>, from: Int, to: Int) {
    // The range stops before to, and from >= to does nothing. The cast lets null be stored when E
    // is non-null.
    for (i in from until to) {
        (os as Array<Any?>)[i] = null
    }
}

/** Compares `length` elements of `os` starting at `offset` with the elements of `other`. */
fun <E> subarrayContentEquals(os: Array<E>, offset: Int, length: Int, other: List<*>): Boolean {
    // A length mismatch returns false before any element is read.
    if (length != other.size) {
        return false
    }
    for (i in 0 until length) {
        if (os[offset + i] != other[i]) {
            return false
        }
    }
    return true
}

/** Hash code of the subarray, computed the same way as a list's hash code. */
fun <E> subarrayContentHashCode(os: Array<E>, offset: Int, length: Int): Int {
    var result = 1
    for (i in 0 until length) {
        val element = os[offset + i]
        // Null elements add 0, as in List.hashCode. For example, [1, 2] gives (1*31+1)*31+2 = 994.
        result = result * 31 + (element?.hashCode() ?: 0)
    }
    return result
}

/** Formats the subarray like a collection, printing a reference to the collection itself as a marker. */
fun <E> subarrayContentToString(os: Array<E>, offset: Int, length: Int, thisCollection: Collection<*>): String {
    val builder = StringBuilder(length * 3 + 2)
    builder.append("[")
    for (i in 0 until length) {
        if (i > 0) {
            builder.append(", ")
        }
        val element = os[offset + i]
        // The marker stops endless recursion when the collection contains itself.
        if (element === thisCollection) {
            builder.append("(this Collection)")
        } else {
            builder.append(element)
        }
    }
    return builder.append("]").toString()
}
