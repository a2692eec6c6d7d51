package unnamed

import androidx.compose.runtime.Stable

/**
 * A velocity in pixels per second, with x in the high 32 bits and y in the low 32 bits of [packedValue].
 */
@JvmInline
value class PackedOffset(val packedValue: Long) {
    /**
     * The upper 32 bits are reinterpreted as IEEE 754 float bits.
     */
    @Stable
    inline val x: Float get() = Float.fromBits((packedValue shr 32).toInt())
    /**
     * toInt keeps the low 32 bits, which hold y's raw float bits.
     */
    @Stable
    inline val y: Float get() = Float.fromBits((packedValue and 0xFFFFFFFF).toInt())

    /**
     * Returns a copy with the given components replaced.
     */
    fun copy(x: Float = this.x, y: Float = this.y): PackedOffset =
        PackedOffset((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL))

    /**
     * Renders, for example, "(1.5, -2.0) px/sec".
     */
    override fun toString(): String =
        "($x, $y) px/sec"

    /**
     * Subtracts each component in [other] from this offset.
     */
    inline operator fun minus(other: PackedOffset): PackedOffset =
        PackedOffset(((x - other.x).toRawBits().toLong() shl 32) or ((y - other.y).toRawBits().toLong() and 0xFFFFFFFFL))

    /**
     * Adds each component of [other] to the corresponding component of this offset.
     */
    inline operator fun plus(other: PackedOffset): PackedOffset =
        PackedOffset(((x + other.x).toRawBits().toLong() shl 32) or ((y + other.y).toRawBits().toLong() and 0xFFFFFFFFL))

    /**
     * Multiplies each component of this offset by the given [factor].
     */
    inline operator fun times(factor: Float): PackedOffset =
        PackedOffset(((x * factor).toRawBits().toLong() shl 32) or ((y * factor).toRawBits().toLong() and 0xFFFFFFFFL))

    /**
     * Packing masks y with 0xFFFFFFFFL because toLong sign-extends. Without the mask, y = -1f
     * (bits 0xBF800000) would fill x's bits with ones.
     */
    companion object {
        /**
         * An offset with zero horizontal and vertical components.
         */
        @Stable
        val Zero: PackedOffset = PackedOffset(0L)
    }
}
