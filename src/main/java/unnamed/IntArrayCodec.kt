/*
 * Adapts IntArray to ArrayCodecBase with IntSerializer for elements: it reports sizes, gives an
 * empty array, wraps an array in an IntBufferBuilder and writes elements one by one through the
 * encoder.
 */
package unnamed

class IntArrayCodec(elementSerializer: ElementSerializer) : ArrayCodecBase(elementSerializer) {
    override fun collectionSize(`object`: Any?): Int {
        return (`object` as IntArray).size
    }

    override fun empty(): Any? {
        return IntArray(0)
    }

    fun readElement(decoder: SerialDecoder, i: Int, builder: ArrayBuilder?, z1: Boolean) {
        builder as IntBufferBuilder?
        throw NullPointerException()
    }

    override fun toBuilder(`object`: Any?): Any? {
        val content: IntArray = `object` as IntArray
        // The builder takes content as its buffer with position at its end, marking where existing
        // elements stop.
        return IntBufferBuilder().also {
            it.buffer = content
            it.position = content.size
            it.ensureCapacity(10)
        }
    }

    override fun writeContent(encoder: CompositeEncoder, `object`: Any?, i: Int) {
        val content: IntArray = `object` as IntArray
        // Writes indices 0 until i; an i above the array size throws
        // ArrayIndexOutOfBoundsException.
        for (i1 in 0 until i) {
            encoder.m(descriptor, i1, content[i1])
        }
    }

    override fun readElement(decoder: SerialDecoder, i: Int, o: Any?, z: Boolean) {
        o as IntBufferBuilder?
        throw NullPointerException()
    }

    companion object {
        @JvmField
        val INSTANCE = IntArrayCodec(IntSerializer.INSTANCE)
    }
}
