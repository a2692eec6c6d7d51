/*
 * Adapts four function values into a PointerScope.Listener, with each override passing its
 * arguments unchanged to the matching lambda. Note that the constructor takes the stop callback
 * before the start callback.
 */
package unnamed

internal class PointerCallbacks(
    val stopCallback: (scope: PointerScope) -> Unit,
    val startCallback: (scope: PointerScope) -> Unit,
    val tapCallback: (scope: PointerScope, position: Offset) -> Unit,
    val moveCallback: (scope: PointerScope, direction: ImageLoadState) -> Unit,
) : PointerScope.Listener {
    override fun onStart(scope: PointerScope) = startCallback(scope)

    override fun onStop(scope: PointerScope) = stopCallback(scope)

    override fun onTap(
        scope: PointerScope,
        position: Offset,
    ) = tapCallback(scope, position)

    override fun onMove(
        scope: PointerScope,
        direction: ImageLoadState,
    ) = moveCallback(scope, direction)
}
