/*
 * Mutable three-component animation vector whose components are read and written by index 0 to 2.
 * newVector gives a zeroed instance of the same type, and equality and hashing use the three
 * floats.
 */
package unnamed

class FloatVector3(
    var first: Float,
    var second: Float,
    var third: Float
) : AnimationVector() {

    private val size: Int = 3

    /**
     * An index outside 0..2 reads as 0f, and setComponent silently ignores it.
     */
    override fun getComponent(index: Int): Float = when (index) {
        0 -> first
        1 -> second
        2 -> third
        else -> 0f
    }

    override fun getSize(): Int = size

    override fun newVector(): AnimationVector = FloatVector3(0f, 0f, 0f)

    override fun reset() {
        first = 0f
        second = 0f
        third = 0f
    }

    override fun setComponent(index: Int, value: Float) {
        when (index) {
            0 -> first = value
            1 -> second = value
            2 -> third = value
        }
    }

    override fun equals(other: Any?): Boolean {
        return other is FloatVector3
                && other.first == this.first
                && other.second == this.second
                && other.third == this.third
    }

    /**
     * Combines the three component hashes in order, so vectors with swapped components usually
     * hash differently.
     */
    override fun hashCode(): Int = 31 * (31 * first.hashCode() + second.hashCode()) + third.hashCode()

    override fun toString(): String {
        return "AnimationVector3D: v1 = $first, v2 = $second, v3 = $third"
    }
}
