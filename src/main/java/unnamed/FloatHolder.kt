package unnamed

/** Holds a mutable, nullable Float. */
class FloatHolder {
    @JvmField
    var value: Float? = null
}
