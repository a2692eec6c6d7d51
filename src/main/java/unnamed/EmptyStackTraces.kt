package unnamed

/**
 * A zero-length array holds nothing to modify, so one instance can be shared.
 */
object EmptyStackTraces {
    /**
     * A shared empty array of [StackTraceElement].
     */
    val EMPTY_STACK_TRACE = arrayOf<StackTraceElement>()
}
