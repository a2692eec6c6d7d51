package unnamed

import java.io.IOException

/**
 * Encodes HTTP requests and decodes HTTP responses.
 */
interface HttpCodec {
    /**
     * Returns a sink for writing the request body, given its declared contentLength.
     */
    @Throws(IOException::class)
    fun createRequestBody(
        request: Request,
        contentLength: Long,
    ): Sink

    @Throws(IOException::class)
    fun writeRequestHeaders(request: Request)

    @Throws(IOException::class)
    fun flushRequest()

    /**
     * Ends the request side. flushRequest only pushes buffered data.
     */
    @Throws(IOException::class)
    fun finishRequest()

    /**
     * The result is nullable, so callers must handle null before building a response.
     */
    @Throws(IOException::class)
    fun readResponseHeaders(expectContinue: Boolean): Response.Builder?

    /**
     * Returns a stream that reads the response body.
     */
    @Throws(IOException::class)
    fun openResponseBody(response: Response): ResponseSource

    fun cancel()

    /**
     * Returns the carrier of this stream.
     */
    fun getCarrier(): Carrier

    @Throws(IOException::class)
    fun reportedContentLength(response: Response): Long

    /**
     * True when several exchanges share this codec's connection.
     */
    fun isMultiplexed(): Boolean

    fun getSocket(): ConnectionSocket?

    interface Carrier {
        /** Returns the route that this stream is carried over. */
        fun getRoute(): Route

        // Stops this carrier from accepting further exchanges.
        fun noNewExchanges()

        fun cancel()

        // Reports a failed call. The exception may be null.
        fun onFailure(
            call: Call,
            e: IOException?,
        )
    }
}
