/*
 * An OkHttp request body that streams a file from an okio FileSystem path. Its length and content
 * are read from the file system each time they are asked for.
 */
package unnamed

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.FileSystem
import okio.Path

internal class UriRequestBody(
    private val contentType: MediaType?,
    private val resolver: FileSystem,
    private val uri: Path
) : RequestBody() {

    override fun contentLength(): Long {
        // A file with no known size gives -1, which OkHttp treats as an unknown length.
        return resolver.metadata(uri).size ?: -1L
    }

    override fun contentType() = contentType

    override fun writeTo(sink: BufferedSink) {
        // Each call opens a fresh source, and use closes it even when writing fails.
        val source = resolver.source(uri)

        source.use {
            sink.writeAll(it)
        }
    }
}
