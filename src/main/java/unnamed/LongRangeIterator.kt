/*
 * Yields longs starting at first in step increments and stops once exactly last has been returned;
 * first 1, last 5, step 2 gives 1, 3, 5.
 */
package unnamed

class LongRangeIterator(first: Long, last: Long, step: Long) : LongIterator() {

    val step: Long = step
    val end: Long = last

    var hasMore = if (step > 0)
        first <= last
    else
        first >= last

    var nextValue =
        if (!hasMore) end
        else first

    override fun hasNext(): Boolean = hasMore

    override fun nextLong(): Long {
        val value = nextValue

        // For an empty range, nextValue starts at end with hasMore false, so nextLong throws.
        if (value == end) {
            if (!hasMore) {
                throw NoSuchElementException()
                return 0L
            }
            hasMore = false
        } else {
            nextValue = value + step
        }
        return value
    }
}
