/*
 * Reads and writes at given positions of a RandomAccessFile. Every method is synchronized on this
 * instance, so a seek and the read or write that follows it cannot interleave with another call's
 * seek.
 */
package unnamed

import java.io.IOException
import java.io.RandomAccessFile

/** A file handle backed by a [RandomAccessFile]. */
class RandomAccessSource(
    readWrite: Boolean,
    @JvmField val file: RandomAccessFile,
) : BaseSource(readWrite) {
    @Synchronized
    @Throws(IOException::class)
    override fun close() {
        file.close()
    }

    @Synchronized
    @Throws(IOException::class)
    override fun sync() {
        file.fd.sync()
    }

    @Synchronized
    @Throws(IOException::class)
    override fun readAt(position: Long, array: ByteArray, offset: Int, byteCount: Int): Int {
        file.seek(position)
        var totalBytesRead = 0

        // Loops because one read may return fewer bytes than asked for. The result is -1 only when
        // end of file comes before any byte, and otherwise the count read; asking for 10 bytes
        // with 4 left returns 4.
        while (totalBytesRead < byteCount) {
            val bytesRead = file.read(array, offset + totalBytesRead, byteCount - totalBytesRead)
            if (bytesRead == -1) {
                if (totalBytesRead == 0) {
                    totalBytesRead = -1
                } // No bytes were read before EOF.
                break // Reached end of file.
            }
            totalBytesRead += bytesRead
        }
        return totalBytesRead
    }

    @Synchronized
    @Throws(IOException::class)
    override fun size(): Long = file.length()

    @Synchronized
    @Throws(IOException::class)
    override fun writeAt(position: Long, array: ByteArray, offset: Int, byteCount: Int) {
        file.seek(position)
        file.write(array, offset, byteCount)
    }
}
