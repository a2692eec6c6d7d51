/*
 * A composable lambda that renders the route's destination content with the captured scope and
 * route state, after casting the destination to NavDestinationImpl.
 */
package unnamed

import androidx.compose.runtime.Composable

private class ComposableContentLambda(
    private val navRouteState: NavRouteState,
    private val entry: NavContentScope,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        (navRouteState.destination as NavDestinationImpl).content(entry, navRouteState)
    }
}
