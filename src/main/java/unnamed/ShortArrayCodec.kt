/*
 * Adapts ShortArray to ArrayCodecBase. It reports size, supplies an empty array, wraps an existing
 * array in a ShortArrayBuilder for decoding into, and encodes elements one by one. INSTANCE is a
 * shared codec built on ShortSerializer.
 */
package unnamed

class ShortArrayCodec(serializer: ElementSerializer) : ArrayCodecBase(serializer) {
    override fun collectionSize(o: Any): Int {
        val array = o as ShortArray
        return array.size
    }

    override fun empty(): Any = ShortArray(0)

    fun readElement(decoder: SerialDecoder, index: Int, builder: ArrayBuilderBase, checked: Boolean) {
        builder as ShortArrayBuilder
        throw NullPointerException()
    }

    override fun toBuilder(o: Any): Any {
        val array = o as ShortArray
        val builder = ShortArrayBuilder()
        builder.buffer = array
        // Setting position to the array's end counts every existing element as already written, so
        // new elements append after them.
        builder.position = array.size
        builder.ensureCapacity(10)
        return builder
    }

    override fun writeContent(encoder: SerialEncoder, o: Any, size: Int) {
        val array = o as ShortArray
        // Only the first size elements are written, each tagged with its index, so size must not
        // exceed the array length.
        for (i in 0 until size) {
            encoder.encodeShortElement(descriptor, i, array[i])
        }
    }

    override fun readElement(decoder: SerialDecoder, index: Int, builder: Any, checked: Boolean) {
        builder as ShortArrayBuilder
        throw NullPointerException()
    }

    companion object {
        @JvmField
        val INSTANCE = ShortArrayCodec(ShortSerializer)
    }
}
