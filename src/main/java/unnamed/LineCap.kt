/*
 * An inline value type for line cap styles, whose internal constructor leaves outside code only
 * the three named constants; toString names each one and gives Unknown for any other wrapped
 * value.
 */
package unnamed

@JvmInline
value class LineCap internal constructor(private val value: Int) {
    override fun toString() = when (this) {
        Butt -> "Butt"
        Square -> "Square"
        Round -> "Round"
        else -> "Unknown"
    }

    companion object {
        val Butt = LineCap(value = 0)
        val Round = LineCap(value = 1)
        val Square = LineCap(value = 2)
    }
}
