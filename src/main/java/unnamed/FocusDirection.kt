/*
 * Wraps an Int focus direction code in a value class whose toString names it. The companion
 * constants are plain Ints, so FocusDirection(FocusDirection.Left) prints "Left".
 */
package unnamed

@JvmInline
value class FocusDirection(@PublishedApi internal val value: Int) {

    override fun toString(): String = nameOf(value)

    companion object {
        const val Enter: Int = 7
        const val Exit: Int = 8
        const val Left: Int = 3
        const val Right: Int = 4
        const val Up: Int = 5
        const val Down: Int = 6

        const val Next: Int = 1
        const val Previous: Int = 2

        // Only the eight listed codes have names; any other Int, such as 0 or 9, yields "Invalid
        // FocusDirection" instead of throwing.
        fun nameOf(direction: Int): String {
            return when (direction) {
                Next -> "Next"
                Previous -> "Previous"
                Left -> "Left"
                Right -> "Right"
                Up -> "Up"
                Down -> "Down"
                Enter -> "Enter"
                Exit -> "Exit"
                else -> "Invalid FocusDirection"
            }
        }

    }
}
