/*
 * Node that keeps at most one layout-rect registration: attach drops any earlier handle before
 * registering again, and detach unregisters and clears it.
 */
package unnamed

class TimedEffectNode(
  var delay: Long,
  var startTime: Long,
  var onTick: (RelativeBounds) -> Unit
) : Modifier2.Node() {

  var subscription: Registrar.Handle? = null

  override fun onAttach() {
    subscription?.unregister()
    subscription = LayoutRectKt.addLayoutRectRequest(this, delay, startTime, onTick)
  }

  override fun onDetach() {
    subscription?.unregister()
    subscription = null
  }

}
