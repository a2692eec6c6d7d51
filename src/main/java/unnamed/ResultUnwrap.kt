package unnamed

/**
 * The cast is unchecked, so a wrong T fails only where the value is used.
 */
internal object ResultUnwrap {
    /** Exceptional completion becomes a failed [Result], any other state a successful one. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> unwrapResult(result: Any?): Result<T> =
        if (result is CompletedExceptionally) Result.failure(result.cause)
        else Result.success(result as T)
}
