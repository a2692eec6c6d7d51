/*
 * Reads header lines from the source until it reaches an empty line and collects them into
 * Headers, splitting each line at its first colon after position 0.
 */
package unnamed

import java.io.IOException

internal class HeaderParser(private val source: TrackOwner) {
    /**
     * This budget is shared by all lines of one parse; each line's length is subtracted, and the
     * remainder is the limit for the next read.
     */
    private var byteLimit = 256 * 1024L

    @Throws(IOException::class)
    fun readHeaders(): Headers {
        val builder = Headers.Builder()
        while (true) {
            val line = source.readLine(byteLimit)
            byteLimit -= line.length.toLong()
            if (line.length == 0) break
            // The search starts at index 1 so that a leading colon is not taken as the separator;
            // ":a:b" splits into ":a" and "b".
            val colonIndex = line.indexOf(':', 1)
            if (colonIndex != -1) {
                HeaderUtils.addLenient(builder, line.substring(0, colonIndex), line.substring(colonIndex + 1))
            } else if (line[0] == ':') {
                HeaderUtils.addLenient(builder, "", line.substring(1))
            } else {
                HeaderUtils.addLenient(builder, "", line)
            }
        }
        return builder.build()
    }
}
