package unnamed

/**
 * Ignores both sizes, so x and y always get the same factor.
 */
data class FixedScale(val value: Float) : ScaleStrategy {
    override fun scaleTo(sourceSizePx: Long, containerSizePx: Long): Long {
        // Both scale factors are packed into one long: x in the high 32 bits, y in the low 32 bits.
        return (value.toRawBits().toLong() shl 32) or (value.toRawBits().toLong() and 0xffffffffL)
    }
}
