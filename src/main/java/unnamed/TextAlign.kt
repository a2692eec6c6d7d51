/*
 * Wraps an alignment code in an inline value class whose toString gives that code's name; the
 * codes themselves are plain Int constants in the companion.
 */
package unnamed

@JvmInline
public value class TextAlign(private val value: Int) {
    public override fun toString(): String = toName(value)

    public companion object {
        /** Left-justified text. */
        public const val Left: Int = 1

        /** Right-justified text. */
        public const val Right: Int = 2

        /** Centered text. */
        public const val Center: Int = 3

        /** Justified text. */
        public const val Justify: Int = 4

        /** Start-justified text. */
        public const val Start: Int = 5

        /** End-justified text. */
        public const val End: Int = 6

        public val Unspecified: Int = 0

        // Values match by number, so 0 gives Unspecified, 3 gives Center, and anything outside 0
        // to 6, such as 7, gives Invalid.
        private fun toName(value: Int): String {
            return when (value) {
                Left -> "Left"
                Right -> "Right"
                Center -> "Center"
                Justify -> "Justify"
                Start -> "Start"
                End -> "End"
                Unspecified -> "Unspecified"
                else -> "Invalid"
            }
        }
    }
}
