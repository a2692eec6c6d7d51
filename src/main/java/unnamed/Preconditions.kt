/*
 * Throw helpers for argument, state and index errors. The two returning Nothing can be used inside
 * expressions, while the others return Unit.
 */
package unnamed

internal fun requireArgument(message: String): Nothing = throw IllegalArgumentException(message)

internal fun requireState(message: String): Nothing = throw IllegalStateException(message)

internal fun throwIllegalArgument(message: String?) {
    throw IllegalArgumentException(message)
}

internal fun throwIllegalState(message: String) {
    throw IllegalStateException(message)
}

internal fun throwIndexOutOfBounds(message: String?) {
    throw IndexOutOfBoundsException(message)
}
