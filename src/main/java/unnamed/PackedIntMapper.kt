/*
 * Applies transform to the high 32 bits of a PackedSize and keeps the low 32 bits unchanged.
 */
package unnamed

import kotlin.jvm.internal.Lambda as LambdaBase

class PackedIntMapper(@JvmField val transform: (Int) -> Int) : LambdaBase<Any>(1), Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        val packedSize = (p1 as PackedSize).packedValue
        val offset = packedSize shr 32
        val width = packedSize and 0xFFFFFFFFL
        // For example, high 5 and low 7 with a transform that adds one gives high 6 and low 7.
        return PackedSize(
            (transform(offset.toInt()).toLong() shl 32) or (width and 0xFFFFFFFFL)
        )
    }
}
