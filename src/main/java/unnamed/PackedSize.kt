package unnamed

/**
 * A size packed into one long; [toString] shows the high 32 bits, then the low 32 bits.
 */
@JvmInline
value class PackedSize(val packedValue: Long) {
    override fun toString(): String {
        // Packed 0x0000000A00000014 prints "10 x 20".
        return "${(packedValue shr 32).toInt()} x ${(packedValue and 0xffffffffL).toInt()}"
    }

    companion object {
        val Zero = PackedSize(0L)
    }
}
