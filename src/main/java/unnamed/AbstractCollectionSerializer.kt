/*
 * Writes a collection by asking the subclass for its size and an iterator, then encoding each
 * element at its position with the element serializer passed to the constructor.
 */
package unnamed

public sealed class AbstractCollectionSerializer<
        Element : Any, Collection : Any?, Builder : Any?>(
    private val elementSerializer: KSerializer<Element>
) : CollectionSerializerBase<Element, Collection, Builder>() {

    override fun readElement(decoder: SerialDecoder, index: Int, builder: Builder, checkIndex: Boolean) { throw NullPointerException() }

    override fun serialize(encoder: SerialEncoder, value: Collection) {
        val size = this.collectionSize(value)
        // Only a StreamingEncoder works here, because any other encoder type fails this cast with
        // ClassCastException.
        val composite = encoder as StreamingEncoder
        val iterator = this.collectionIterator(value)
        // The loop runs exactly size times. If collectionSize reports fewer items than the
        // iterator holds, the extra items are never written.
        for (i in 0 until size) {
            composite.encodeSerializableElement(this.descriptor, i, this.elementSerializer, iterator.next())
        }
    }
}
