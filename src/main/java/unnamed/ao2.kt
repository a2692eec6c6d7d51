package unnamed

/**
 * Type of a key action, stored as its [Int] code.
 *
 * @constructor Creates an instance with the given code. This constructor is private.
 */
@JvmInline
value class ao2 private constructor(val a: Int) {

    /**
     * Codes other than 0, 1 and 2 yield "Invalid" instead of throwing, so unknown codes can still
     * be printed.
     */
    override fun toString(): String {
        return when (a) {
            c.a -> "KeyUp"
            d.a -> "KeyDown"
            Unknown.a -> "Unknown"
            else -> "Invalid"
        }
    }

    companion object {
        /** The key was released. */
        val c = ao2(1)

        /** The key was pressed. */
        val d = ao2(2)

        /** The key action could not be identified. */
        val Unknown = ao2(0)
    }
}
