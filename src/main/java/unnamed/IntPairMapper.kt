/*
 * Applies mapper to the low 32 bits of a packed long and keeps the high 32 bits. With x+1, packed
 * 0x0000000200000005 becomes 0x0000000200000006.
 */
package unnamed

import kotlin.jvm.internal.Lambda as LambdaBase

class IntPairMapper(@JvmField val mapper: Function1<Int, Int>) :
        LambdaBase<PackedSize>(1),
        Function1<PackedSize, PackedSize> {
    override fun invoke(it: PackedSize): PackedSize {
        val packedValue = it.packedValue
        val width = packedValue.toInt()
        val mappedWidth = mapper.invoke(width)
        val result = mappedWidth.toLong() and 0xFFFFFFFF or (packedValue shr 32).toInt().toLong().shl(32)
        return PackedSize(result)
    }
}
