package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/** The route contents NavGraphBuilderLambda shares without a nav controller. */
object ComposableContent {
    val coloniesContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { RoutePlaceholder(Route.Colonies) }
    val inviteContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { RoutePlaceholder(Route.Invite) }
    val myColoniesContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { RoutePlaceholder(Route.MyColonies) }
}
