/*
 * Keeps a navigation graph's child destinations in nodes, keyed by id, along with the start
 * destination as an id and a route. Lookups check this graph's own nodes first, can then descend
 * into nested graphs, and then climb through parent navigators. Each step passes along the graph
 * it came from, so that graph is not searched again. Deep-link matching returns the most specific
 * of the caller's match, the best child match and the parent's match.
 */
package unnamed

internal class NavGraphNavigator(val graph: NavGraph) {

    var startId = 0
    var startDestinationName: String? = null
    var startDestinationRoute: String? = null
    val nodes = SparseArrayCompat<NavDestination>()

    fun findNode(id: Int): NavDestination? = findNodeComprehensive(id, graph, false)

    /**
     * Matches a node whose route equals route exactly (case-sensitive) or whose route pattern
     * accepts it. Failing that, it climbs to the parent graph's navigator only when searchParents
     * is set and route is not blank.
     */
    fun findNodeByRoute(route: String, searchParents: Boolean): NavDestination? {
        return nodes
            .valueIterator()
            .asSequence()
            .firstOrNull { it.impl.route.equals(
                route,
                false) || it.impl.matchRoute(route) != null }
            ?: if (searchParents) {
                graph.parent?.navigator?.takeIf { route.isNotBlank() }?.findNodeByRoute(route, true)
            } else {
                null
            }
    }

    /**
     * Here searchParents controls descent into nested graphs, while the climb to the parent runs
     * unless that parent is start. When lastVisited is set, a hit in nodes counts only if it is
     * that destination under the same parent.
     */
    internal fun findNodeComprehensive(
        id: Int,
        start: NavDestination,
        searchParents: Boolean,
        lastVisited: NavDestination? = null
    ): NavDestination? {
        val checkFromThisGraph: NavDestination? = nodes.get(id)
        if (lastVisited != null) {
            if (checkFromThisGraph == lastVisited && checkFromThisGraph?.parent == lastVisited.parent) {
                return checkFromThisGraph
            }
        } else {
            if (checkFromThisGraph != null) {
                return checkFromThisGraph
            }
        }
        val checkFromNestedGraph = if (searchParents) {
            var found: NavDestination? = null
            for (destination in nodes.valueIterator()) {
                // Skips start so the graph the search came up from is not searched again. Each
                // nested graph receives this graph as start, so it will not climb back here.
                found = if (destination is NavGraph && destination != start) {
                    destination.navigator.findNodeComprehensive(
                        id, graph, true, lastVisited)
                } else {
                    null
                }
                if (found != null) {
                    break
                }
            }
            found
        } else {
            null
        }
        // Then check the parent
        return checkFromNestedGraph ?: graph.parent?.let { parent ->
            if (parent != start) {
                // Search upwards, supplying our graph as the start so we don't
                // re-search our children
                parent.navigator.findNodeComprehensive(
                    id, graph, searchParents, lastVisited)
            } else {
                null
            }
        }
    }

    fun findDeepLinkMatch(
        bestMatch: NavDestination.NavMatch?,
        request: NavDeepLinkRequest,
        searchChildren: Boolean,
        lastVisited: NavDestination
    ): NavDestination.NavMatch? {
        val childMatches: List<NavDestination.NavMatch> = buildList {
            graph.forEach { childDestination ->
                val childMatch = childDestination.takeIf { it != lastVisited }
                    ?.matchDeepLink(request)
                if (childMatch != null) {
                    add(childMatch)
                }
            }
        }
        // Yields null when no child other than lastVisited matched.
        val bestChildMatch = childMatches.maxOrNull()

        val parentMatch = graph.parent?.takeIf { searchChildren && it != lastVisited }
            ?.matchDeepLink(request, graph)

        // The most specific of the caller's bestMatch, the best child match and the parent match wins.
        return listOfNotNull(bestMatch, bestChildMatch, parentMatch).maxOrNull()
    }

    fun <T : Any> setStartDestinationClass(serializer: RouteSerializer<T>, routeOf: (NavDestination) -> String) {
        val id = RouteIds.idOf(serializer)
        val startDestination = findNode(id)
        // Throws IllegalStateException if no node carries the serializer's id.
        // startDestinationRoute and startId change only after the node is found.
        checkNotNull(startDestination) {
            "Cannot find startDestination ${serializer.descriptor.name} from NavGraph. " +
                "Ensure the starting NavDestination was added with route from KClass."
        }
        startDestinationRoute = routeOf(startDestination)
        startId = id
    }

    fun setStartDestinationRoute(route: String?) {
        if (route == null) {
            startId = 0
        } else {
            require(route != graph.impl.route) {
                "Start destination $route cannot use the same route as the graph $graph"
            }
            require(route.isNotBlank()) { "Cannot have an empty start destination route" }
            startId = ("android-app://androidx.navigation/$route").hashCode()
        }
        startDestinationRoute = route
    }
}
