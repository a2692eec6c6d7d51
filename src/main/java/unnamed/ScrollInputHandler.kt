package unnamed

/** Handler interface whose callbacks do nothing by default. */
interface ScrollInputHandler : DurationListener, InputNode {
    /**
     * Empty default bodies let implementers override only the callbacks they need.
     */
    fun onKeyEvent(result: TextLayoutResult) {}

    override fun onDelay(delay: Long) {}
}
