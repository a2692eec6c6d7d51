/*
 * Presents a ScatterSet as a MutableSet. Single-element calls and clear are forwarded to it, bulk
 * calls report a change by comparing sizes before and after, and iteration goes through
 * ScatterSetIterator.
 */
package unnamed

import unnamed.ScatterSet

internal class ScatterSetWrapper<E>(val scatterSet: ScatterSet<E>) :
    AbstractMutableSetBase<E>(scatterSet), MutableSet<E> {

    override fun add(element: E): Boolean = scatterSet.add(element)
    /**
     * Returns true only when some element was new, because only then does the size change;
     * duplicates add nothing.
     */
    override fun addAll(elements: Collection<E>): Boolean {
        val previousSize = scatterSet.size
        elements.forEach { scatterSet.plusAssign(it) }
        return previousSize != scatterSet.size
    }

    override fun remove(element: E): Boolean = scatterSet.remove(element)
    override fun removeAll(elements: Collection<E>): Boolean {
        val previousSize = scatterSet.size
        elements.forEach { scatterSet.minusAssign(it) }
        return previousSize != scatterSet.size
    }

    /**
     * Walks the occupied slots in the same way as ScatterSetIterator and removes each element that
     * is absent from the given collection, so an empty collection removes every element.
     */
    override fun retainAll(elements: Collection<E>): Boolean {
        val values = scatterSet.elements
        val previousSize = scatterSet.size
        val controlBytes = scatterSet.controlBytes
        val lastIndex = controlBytes.size - 2
        for (i in 0..lastIndex) {
            var word = controlBytes[i]
            // Skip groups whose slots are all empty or deleted
            if (word.inv() shl 7 and word and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                // The last group has seven slots and every other group has eight; the break after
                // the shorter group ends the scan.
                val slotCount = 8 - ((i - lastIndex).inv() ushr 31)
                for (j in 0 until slotCount) {
                    if (word and 0xFFL < 0x80L) {
                        val index = (i shl 3) + j
                        if (!(elements as Iterable<*>).contains(values[index])) {
                            scatterSet.removeAt(index)
                        }
                    }
                    word = word shr 8
                }
                if (slotCount != 8) break
            }
        }
        return previousSize != scatterSet.size
    }

    override fun clear() = scatterSet.clear()

    override fun iterator(): MutableIterator<E> = ScatterSetIterator(this)
}
