package unnamed

/** Read-only holder of a current value. */
interface ReadableState<out T> {
    /**
     * Covariant, so ReadableState<Sub> can be used as ReadableState<Base>.
     */
    val value: T
}
