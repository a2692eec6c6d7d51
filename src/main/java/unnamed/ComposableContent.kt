package unnamed

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.app.beenoor.MainActivity
import androidx.navigation.NavBackStackEntry

/** The route contents NavGraphBuilderLambda shares without a nav controller. */
object ComposableContent {
    val coloniesContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { ColoniesScreen() }
    val inviteContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        // Without a nav controller, back goes through the activity's back dispatcher.
        val back = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
        InviteScreen(onBack = { back?.onBackPressed() })
    }
    val myColoniesContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        // Its empty state leads to the catalogue through the activity's queued deep link.
        val activity = LocalContext.current as? MainActivity
        MyColoniesScreen(onExplore = { activity?.pendingDeepLinkHost?.value = Route.Colonies.route })
    }
}
