/*
 * Builds a form-encoded request body from parallel lists of already-encoded names and values,
 * which the constructor copies into read-only lists. Both contentLength and writeTo go through
 * writeOrCountBytes. Counting encodes into a scratch buffer and measures it, and writing encodes
 * straight into the sink's buffer. Builder holds only a charset and two empty mutable lists.
 */
package unnamed

import java.nio.charset.Charset

public class FormBody(encodedNames: ArrayList<String>, encodedValues: ArrayList<String>) : RequestBody() {
    @JvmField
    public val encodedNames: List<String> = readOnlyCopy(encodedNames)

    @JvmField
    public val encodedValues: List<String> = readOnlyCopy(encodedValues)

    /**
     * Pair i reads encodedValues[i], so encodedValues must be at least as long as encodedNames.
     * sink may be null only when countBytes is true, and when writing the result is 0.
     */
    public fun writeOrCountBytes(sink: BufferedSink?, countBytes: Boolean): Long {
        var byteCount = 0L
        val buffer = if (countBytes) Buffer() else sink!!.buffer()
        val size = encodedNames.size
        for (i in 0 until size) {
            if (i > 0) {
                // A separator byte goes before every pair after the first, so n pairs get n-1
                // separators.
                buffer.writeByte(38)
            }
            buffer.writeUtf8(encodedNames[i])
            buffer.writeByte(61)
            buffer.writeUtf8(encodedValues[i])
        }
        if (countBytes) {
            byteCount = buffer.size
            // The scratch buffer is cleared after measuring, so each contentLength call encodes
            // the whole body in memory once and then discards it.
            buffer.clear()
        }
        return byteCount
    }

    public override fun contentLength(): Long {
        return writeOrCountBytes(null, true)
    }

    public override fun contentType(): TrackSourceRef? {
        return CONTENT_TYPE
    }

    public override fun writeTo(sink: BufferedSink) {
        writeOrCountBytes(sink, false)
    }

    public class Builder(charset: Charset? = null) {
        @JvmField
        public val charset: Charset? = charset

        @JvmField
        public val names: ArrayList<String> = ArrayList()

        @JvmField
        public val values: ArrayList<String> = ArrayList()
    }

    public companion object {
        @JvmField
        public val CONTENT_TYPE: TrackSourceRef = TrackSourceRef.parse("application/x-www-form-urlencoded")
    }
}
