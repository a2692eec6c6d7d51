package unnamed

/** Holds a two-argument block (the base of ChatSuspendLambda) and runs it with its arguments. */
open class BinaryBlockHolder(@JvmField val block: (Any?, Any?) -> Any?) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? = block(first, second)
}
