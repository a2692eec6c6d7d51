package unnamed

import java.io.EOFException
import okio.Buffer as TrackOwner

/**
 * Returns true if the first [byteCount] code points of this source contain no control
 * characters other than whitespace. A multi-byte sequence cut off by the end of the source
 * makes it return false.
 */
fun TrackOwner.isProbablyUtf8(byteCount: Long = Long.MAX_VALUE): Boolean {
    try {
        // Reads through a peek so the caller's source keeps all of its bytes.
        val clone = peek()
        for (i in 0 until byteCount) {
            if (clone.exhausted()) break  // EOF.
            clone.require(1)
            val buffer = clone.buffer
            val codePoint = buffer[0].toInt()

            // The lead byte's high bits give the sequence length; require buffers the whole
            // sequence before decoding and throws EOFException if it is cut off.
            if ((codePoint and 0xe0) == 0xc0) {
                clone.require(2) // Two-byte code.
            }
            else if ((codePoint and 0xf0) == 0xe0) {
                clone.require(3) // Three-byte code.
            }
            else if ((codePoint and 0xf8) == 0xf0) {
                clone.require(4) // Four-byte code.
            }

            val codePoint2 = buffer.readUtf8CodePoint()

            if (Character.isISOControl(codePoint2) && !Character.isWhitespace(codePoint2)) {
                return false
            }
        }
        return true
    } catch (exception: EOFException) {
        return false // Truncated multi-byte sequence.
    }
}
