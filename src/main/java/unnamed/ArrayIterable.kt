/*
 * Iterates source as an IntArray when kind is 0; any other kind wraps an ArrayHolder's array in a
 * view iterator.
 */
package unnamed

class ArrayIterable(private val source: Any, private val kind: Int) : Iterable<Any?> {

    override fun iterator(): Iterator<Any?> {
        return when(kind) {
            0 -> (source as IntArray).iterator()
            else -> ArrayViewIterator(arrayView((source as ArrayHolder).array))
        }
    }
}
