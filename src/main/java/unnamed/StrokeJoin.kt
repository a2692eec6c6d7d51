package unnamed

/**
 * Wraps an Int tag for three join styles: 0 Miter, 1 Round, 2 Bevel; `toString` names these and
 * prints "Unknown" for any other value.
 */
inline class StrokeJoin private constructor(private val value: Int) {
    override fun toString(): String {
        return when (this) {
            Miter -> "Miter"
            Round -> "Round"
            Bevel -> "Bevel"
            else -> "Unknown"
        }
    }

    companion object {
        val Miter = StrokeJoin(0)
        val Round = StrokeJoin(1)
        val Bevel = StrokeJoin(2)
    }
}
