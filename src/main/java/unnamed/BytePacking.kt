package unnamed

/** Packs three bytes into one Int and reads them back. */
object BytePacking {
    /**
     * Inputs above 255 overlap the next field. Example: packBytes(1, 2, 3) = 0x030201.
     */
    fun packBytes(b1: Int, b2: Int, b3: Int): Int = b1 or (b2 shl 8) or (b3 shl 16)
    fun unpackByte1(packed: Int): Int = packed and 0xFF
    fun unpackByte2(packed: Int): Int = (packed shr 8) and 0xFF
    fun unpackByte3(packed: Int): Int = (packed shr 16) and 0xFF
}
