package unnamed

/**
 * Keeps a [ThreadLocal] in its companion object.
 */
internal class ThreadLocalHolder {
    companion object {
        /**
         * Shared by all instances. Each thread sees its own value, which is null until set.
         */
        private val threadLocal = ThreadLocal<Any?>()
    }
}
