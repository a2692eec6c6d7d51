package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

// Navigation (androidx.navigation 2.8.5) in the forms the compiled files call it by.

/** composable() with its content in compiled form: a ComposableLambda over (scope, entry). */
fun NavGraphBuilder.composable(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    content: ComposableLambda,
) = composable(route, arguments, content = content.asContent())
