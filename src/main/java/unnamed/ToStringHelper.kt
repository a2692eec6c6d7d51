package unnamed

/**
 * Shared helpers of the generated code: the toString of generated JSON adapters, built in a
 * StringBuilder of the given capacity.
 */
object ToStringHelper {
    fun describe(capacity: Int, text: String): String = StringBuilder(capacity).append(text).toString()

    fun h(capacity: Int, text: String): String = describe(capacity, text)
}

/** Throws IllegalStateException with [message]; generated adapters call it for a null value. */
fun illegalState(message: String): Nothing = throw IllegalStateException(message)
