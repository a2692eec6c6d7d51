/*
 * Shows a backing list in reverse order as a live view. Reading index i returns items[size - 1 -
 * i], and the iterators walk the backing list backwards.
 */
package unnamed

class ReversedReadOnlyList<T>(
    val items: List<T>
) : AbstractList<T>() {
    override val size: Int
        get() = items.size

    override fun get(index: Int): T {
        // For example, with size 3, index 0 reads items[2] and index 2 reads items[0].
        return items[this.size - 1 - index]
    }

    override fun iterator(): Iterator<T> {
        return ReversedReadOnlyListIterator(this, 0)
    }

    override fun listIterator(): ListIterator<T> {
        return ReversedReadOnlyListIterator(this, 0)
    }

    override fun listIterator(index: Int): ListIterator<T> {
        return ReversedReadOnlyListIterator(this, index)
    }
}
