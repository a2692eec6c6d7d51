package unnamed

class UIntMapper(transform: m32<in Int, Int>) : qp2(1), m32<Any?, Any?> {
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val transform: m32<Int, Int> = transform as m32<Int, Int>

    override operator fun invoke(p1: Any?): Any? {
        // Example: packed 0x0000000500000003 with a transform that adds 1 gives
        // 0x0000000500000004. A result of -1 is masked to 0xffffffff, so the high half stays as it
        // was.
        val packed = (p1 as zi2).unbox_impl()
        val low: Int = (packed and 0xffffffffL).toInt()
        // The low 32 bits go through the transform, the high 32 bits are kept.
        return zi2.box_impl(
            (transform.invoke(low).toLong() and 0xffffffffL) or ((packed shr 32).toInt().toLong() shl 32)
        )
    }
}
