package unnamed

/**
 * A [Listener2] with separate "start" and "stop" callbacks. By default,
 * dispatching to this interface results in a call to [onStop].
 * Override [dispatch] to dispatch somewhere else.
 */
interface ActionListener : Listener2 {
    /** Called when a "start" action occurs. **/
    fun onStart(info: PointerEvent.Info)

    /** Called when a "stop" action occurs. **/
    fun onStop(info: PointerEvent.Info)

    /**
     * By default every dispatch goes to onStop, and this method never calls onStart.
     */
    override fun dispatch(info: PointerEvent.Info) = onStop(info)
}
