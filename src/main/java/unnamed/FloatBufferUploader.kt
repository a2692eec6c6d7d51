/*
 * Passes a matrix's float values to the holder's owner in BufferCache, but only while the holder
 * is attached.
 */
package unnamed

class FloatBufferUploader(@JvmField val holder: BufferHolder) : Function1<FloatArrayHolder, Unit> {
    override fun invoke(matrix: FloatArrayHolder) {
        val values = matrix.values
        val target: BufferHolder = holder
        if (target.isAttached()) BufferCache.ownerOf(target).applyValues(target, values)
    }
}
