/*
 * Iterates a ScatterSetWrapper's set lazily: a sequence builder scans the control-byte groups and
 * yields the element of each occupied slot. The index of the last yielded slot is recorded, so
 * remove can delete that one slot with removeAt, and only once.
 */
package unnamed

internal class ScatterSetIterator<E>(private val wrapper: ScatterSetWrapper<E>) :
    MutableIterator<E> {
    private var currentIndex = -1

    @Suppress("UNCHECKED_CAST")
    private val elements = iterator<E> {
        val controlBytes = wrapper.scatterSet.controlBytes
        val lastIndex = controlBytes.size - 2
        for (i in 0..lastIndex) {
            var word = controlBytes[i]
            // Skip groups whose slots are all empty or deleted
            if (word.inv() shl 7 and word and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                // Each group scans eight slots except the final one, which scans seven. The
                // expression (i - lastIndex).inv() ushr 31 is 0 while i < lastIndex and 1 at i ==
                // lastIndex.
                val slotCount = 8 - ((i - lastIndex).inv() ushr 31)
                for (j in 0 until slotCount) {
                    if (word and 0xFFL < 0x80L) {
                        val index = (i shl 3) + j
                        currentIndex = index
                        yield(wrapper.scatterSet.elements[index] as E)
                    }
                    word = word shr 8
                }
                if (slotCount != 8) return@iterator
            }
        }
    }

    override fun hasNext(): Boolean = elements.hasNext()

    override fun next(): E = elements.next()

    override fun remove() {
        if (currentIndex != -1) {
            wrapper.scatterSet.removeAt(currentIndex)
            currentIndex = -1
        }
    }
}
