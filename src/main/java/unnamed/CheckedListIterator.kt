/*
 * Fail-fast list iterator over a SnapshotStateList. Each operation compares the list's
 * modification count with the one it recorded and reports a concurrent modification when they
 * differ. index is the position of the last element passed. lastReturned marks the slot that
 * remove and set act on; remove and add reset it to -1.
 */
package unnamed

class CheckedListIterator<T>(private val list: SnapshotStateList<T>, set: Int) : MutableListIterator<T> {
    /**
     * Starting at set - 1 makes the first next() return element set. For set = 0, index is -1 and
     * hasPrevious is false.
     */
    private var index = set - 1

    private var modCount = ListHelpers.modCount(list)

    private var lastReturned = -1

    private fun checkForComodification() {
        if (ListHelpers.modCount(list) != modCount) {
            ToStringHelper.concurrentModificationException()
        }
    }

    // ---------- Iterator

    override fun hasNext(): Boolean = index < list.size - 1

    override fun next(): T {
        checkForComodification()

        val k = index + 1
        lastReturned = k

        ListHelpers.validateRange(k, list.size)

        @Suppress("UNCHECKED_CAST")
        val v = list[k] as T
        index = k

        return v
    }

    override fun remove() {
        checkForComodification()
        // After removal, index sits just before the removed slot so the following next returns the
        // element that shifted into it.
        list.removeAt(lastReturned)

        index = lastReturned - 1
        lastReturned = -1
        // The iterator's own changes re-sync the recorded count, so they don't trip its own check.
        modCount = ListHelpers.modCount(list)
    }

    // ---------- ListIterator

    override fun hasPrevious(): Boolean = index >= 0

    override fun nextIndex(): Int = index + 1

    override fun previous(): T {
        checkForComodification()
        ListHelpers.validateRange(index, list.size)

        // previous returns the element at index and then steps before it, so a following next
        // returns the same element.
        lastReturned = index

        @Suppress("UNCHECKED_CAST")
        val v = list[lastReturned] as T
        index--

        return v
    }

    override fun previousIndex(): Int = index

    override fun add(element: T) {
        checkForComodification()

        val i = index + 1
        list.add(i, element)

        lastReturned = -1
        index++
        modCount = ListHelpers.modCount(list)
    }

    override fun set(element: T) {
        checkForComodification()
        // set works only after next or previous, with no remove or add since.
        if (lastReturned >= 0) {
            list[lastReturned] = element
            modCount = ListHelpers.modCount(list)
        } else {
            ListHelpers.invalidIteratorSet()
        }
    }
}
