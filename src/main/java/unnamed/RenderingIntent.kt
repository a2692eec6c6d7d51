/*
 * Wraps an int as one of four named rendering intents numbered 0 to 3. Any other value prints as
 * Unknown.
 */
package unnamed

@JvmInline
value class RenderingIntent internal constructor(private val value: Int) {
    override fun toString(): String {
        return when (this) {
            Perceptual -> "Perceptual"
            Relative -> "Relative"
            Saturation -> "Saturation"
            Absolute -> "Absolute"
            else -> "Unknown"
        }
    }

    companion object {
        val Perceptual: RenderingIntent = RenderingIntent(0)
        val Relative: RenderingIntent = RenderingIntent(1)
        val Saturation: RenderingIntent = RenderingIntent(2)
        val Absolute: RenderingIntent = RenderingIntent(3)
    }
}
