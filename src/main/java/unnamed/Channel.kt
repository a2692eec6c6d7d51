package unnamed

/**
 * A channel that can both send and receive elements.
 */
public interface Channel<E> : SendChannel<E>, ReceiveChannel<E> {
    @ExperimentalCoroutinesApi
    override fun cancel(cause: Throwable?): Boolean

    @ExperimentalCoroutinesApi
    override fun cancel()

    /**
     * The default buffer size is read once from the system property, with 64, 1 and 2147483646 as
     * default, minimum and maximum.
     */
    public companion object {
        /**
         * Default channel buffer capacity, looked up from the
         * `kotlinx.coroutines.channels.defaultBuffer` system property.
         */
        public val DEFAULT_BUFFER_PROPERTY_NAME: Int = systemProp(
            64L,
            1L,
            2147483646L,
            "kotlinx.coroutines.channels.defaultBuffer"
        ).toInt()
    }
}
