/*
 * Iterates a ReversedReadOnlyList by running a ListIterator over its backing list in the opposite
 * direction. Forward moves become backward moves, and indices are mirrored through size - 1.
 */
package unnamed

class ReversedReadOnlyListIterator<T>(
    private val list: ReversedReadOnlyList<T>,
    index: Int
) : ListIterator<T> {
    // Walks the backing list in the opposite direction.
    private val delegate: ListIterator<T> = list.items.listIterator(list.size - index)

    override fun hasNext(): Boolean {
        return delegate.hasPrevious()
    }

    override fun next(): T {
        return delegate.previous()
    }

    override fun hasPrevious(): Boolean {
        return delegate.hasNext()
    }

    override fun previous(): T {
        return delegate.next()
    }

    override fun nextIndex(): Int {
        // For example, with size 4 and a start index of 0, the delegate starts at position 4. Its
        // previousIndex is 3, so nextIndex returns 0.
        return list.size - 1 - delegate.previousIndex()
    }

    override fun previousIndex(): Int {
        return list.size - 1 - delegate.nextIndex()
    }
}
