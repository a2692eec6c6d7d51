/*
 * Matches a route against the lazily held graph state. It returns null while graphState or its
 * value is null, or when the arguments fail to match.
 */
package unnamed

import android.net.Uri

class DeepLinkResolver(val navigator: NavDestination) {
    val backStack = ArrayList<Any?>()
    val arguments = linkedMapOf<String, Any?>()
    var destinationId = 0
    var route: String? = null
    var graphState: Lazy<NavGraphState?>? = null

    fun findDestination(route: String): NavDestination.DeepLinkMatch? {
        val state = graphState?.value ?: return null
        val uri = Uri.parse("android-app://androidx.navigation/$route")
        val extras = state.matchArguments(uri, arguments) ?: return null
        val matchedSegments = state.matchingSegmentCount(uri)
        return NavDestination.DeepLinkMatch(navigator, extras, state.isExact, matchedSegments, false, -1)
    }
}
