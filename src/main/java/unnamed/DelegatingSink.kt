package unnamed

/**
 * A [Sink] that forwards its calls to [target].
 */
internal class DelegatingSink<E>(
    private val target: SendChannel<ChannelResult<E>>
) : Sink {
    /**
     * Forwards value and index unchanged to target.
     */
    override fun emit(value: SlotTable<*>, index: Int) {
        target.emit(value, index)
    }
}
