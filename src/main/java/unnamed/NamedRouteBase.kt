/*
 * Abstract navigation base that takes a route holder and an optional name, which defaults to null.
 */
package unnamed

abstract class NamedRouteBase(
    routeHolder: NavRouteHolder,
    name: String? = null
) : NavigationBase(routeHolder, name)
