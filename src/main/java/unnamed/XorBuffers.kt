/*
 * XORs every byte reachable through a Buffer2.Cursor with a repeating key, walking the buffer one
 * segment at a time by seeking the cursor.
 */
package unnamed

object XorBuffers {
    fun xorSource(sourceBuf: Buffer2.Cursor, xor: ByteArray) {
        val xorLen = xor.size
        var xorPos = 0
        do {
            val b = sourceBuf.data
            if (b != null) {
                for (i in sourceBuf.start until sourceBuf.end) {
                    // xorPos carries across segments. With a 4-byte key and a 6-byte first
                    // segment, key indices 0, 1, 2, 3, 0, 1 are used, and the next segment starts
                    // at index 2. An empty key makes this modulo throw ArithmeticException.
                    val xorIdx = xorPos % xorLen
                    b[i] = (b[i].toInt() xor xor[xorIdx].toInt()).toByte()
                    xorPos = xorIdx + 1
                }
            }
            // When the cursor's offset equals the buffer size, fail is called and the method
            // returns without seeking. Otherwise the loop seeks past the current segment, or to
            // offset 0 if the cursor is still at -1, and ends when seek returns -1.
            if (sourceBuf.offset == sourceBuf.buffer!!.size.toLong()) {
                fail("no more bytes")
                return
            }
        } while (sourceBuf.seek(if (sourceBuf.offset == -1L) 0L else sourceBuf.offset + (sourceBuf.end - sourceBuf.start)) != -1)
    }
}
