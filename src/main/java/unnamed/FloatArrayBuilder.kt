/*
 * Keeps floats in a backing array that grows to the larger of double its length and the requested
 * capacity; build copies the first size entries.
 */
package unnamed

internal class FloatArrayBuilder : ListBuilder<FloatArray>() {
    private var data: FloatArray = FloatArray(0)
    override var size: Int = 0
        private set

    override fun ensureCapacity(requiredCapacity: Int) {
        if (data.size < requiredCapacity) {
            val newSize = (data.size * 2).let { if (requiredCapacity < it) it else requiredCapacity }
            data = data.copyOf(newSize)
        }
    }

    override fun build(): FloatArray {
        return data.copyOf(size)
    }
}
