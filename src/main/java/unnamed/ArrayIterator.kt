/*
 * Walks an array in both directions as a list iterator, using index from ListIteratorBase as a
 * cursor between elements. next reads at the cursor and then advances it, while previous steps
 * back first and then reads.
 */
package unnamed

class ArrayIterator<T>(@JvmField val array: Array<T>, index: Int, size: Int) : ListIteratorBase<T>(index, size) {
    override fun previous(): T {
        if (hasPrevious()) {
            return array[--index]
        } else {
            // The null cast is returned only if noSuchElement returns normally.
            noSuchElement()
            @Suppress("UNCHECKED_CAST")
            return null as T
        }
    }

    override fun next(): T {
        if (hasNext()) {
            return array[index++]
        } else {
            noSuchElement()
            @Suppress("UNCHECKED_CAST")
            return null as T
        }
    }
}
