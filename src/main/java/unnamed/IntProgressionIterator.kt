/*
 * Returns first, first+step, and so on, stopping on the value equal to last. A step of zero or
 * less counts down, and an empty range throws on the first nextInt.
 */
package unnamed

internal class IntProgressionIterator(
    first: Int,
    last: Int,
    private val step: Int
) : IntIterator() {
    private val end = last
    private var hasMore = if (step > 0) first <= last else first >= last
    private var next = if (hasMore) first else end

    override fun hasNext(): Boolean = hasMore

    override fun nextInt(): Int {
        val value = next
        // When the end is reached, hasMore is cleared so last is returned once. For example, 1..5
        // with step 2 gives 1, then 3, then 5, and then hasNext is false.
        if (value == end) {
            if (!hasMore) throw NoSuchElementException()
            hasMore = false
        } else {
            next += step
        }
        return value
    }
}
