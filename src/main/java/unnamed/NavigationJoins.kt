package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.composable

// Navigation (androidx.navigation 2.8.5) in the forms the compiled files call it by.

/** composable() with its content in compiled form: a ComposableLambda over (scope, entry). */
fun NavGraphBuilder.composable(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    content: ComposableLambda,
) = composable(route, arguments, content = content.asContent())

/** The navigator that NavigationAction drives: the app's NavController. */
class Navigate(private val navController: NavController) {
    fun navigate(route: String, options: NavOptionsBuilder.() -> Unit) = navController.navigate(route, options)

    fun navigateBack() = navController.popBackStack()
}

/** A route opened with no options, in the form NavigationAction calls it by. */
object NavActions {
    fun navigate(navigator: Navigate, route: String) = navigator.navigate(route) {}
}

/**
 * The nav options NavigationAction passes, by [case]: 15 (deposit history) keeps one copy of the
 * route on top; 12 (sign-in) and 16 (dashboard) pop to the graph's start, as the app's links to
 * sign-in do.
 */
class NavOptionsActions(private val case: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        if (case == 15) options.launchSingleTop = true else options.popUpTo(0)
    }
}

typealias NavOptionsPresets = NavOptionsActions
