/*
 * Keeps this node registered with the listener of a ListenerSource source while attached:
 * attaching unregisters and then registers it, detaching unregisters it, and canRestore always
 * reports false.
 */
package unnamed

class ListenerNode : NodeAttached() {

    var source: Source? = null

    override fun onAttach() {
        val listener = source
        if (listener is ListenerSource) {
            listener.listener.unregister(this)
        }
        if (listener is ListenerSource) {
            listener.listener.register(this)
        }
        source = listener
    }

    override fun canRestore(): Boolean = false

    override fun onDetach() {
        val listener = source
        if (listener is ListenerSource) {
            listener.listener.unregister(this)
        }
    }
}
