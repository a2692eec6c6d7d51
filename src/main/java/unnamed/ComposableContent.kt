package unnamed

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/** The route contents NavGraphBuilderLambda shares without a nav controller. */
object ComposableContent {
    val coloniesContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { RoutePlaceholder(Route.Colonies) }
    val inviteContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        // Without a nav controller, back goes through the activity's back dispatcher.
        val back = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
        InviteScreen(onBack = { back?.onBackPressed() })
    }
    val myColoniesContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { RoutePlaceholder(Route.MyColonies) }
}
