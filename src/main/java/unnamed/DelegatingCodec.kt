package unnamed

/**
 * A codec that hands encoding and length calculation to [delegate].
 */
internal class DelegatingCodec(private val delegate: CodecBackend): MessageCodec() {
    /**
     * Both methods normalize and prepare the message in the same way before handing it to the
     * delegate.
     */
    override fun encode(message: CodecMessage): EncodedMessage {
        val packet = Messages.normalize(message)
        return delegate.toEncoded(delegate.prepare(packet))
    }

    override fun encodedLength(message: CodecMessage): Int {
        val packet = Messages.normalize(message)
        return delegate.sizeOf(delegate.prepare(packet))
    }
}
