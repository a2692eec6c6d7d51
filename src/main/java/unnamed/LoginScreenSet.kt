package unnamed

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

/**
 * Route contents that NavGraphBuilderLambda registers through this holder, chosen by [case]; in
 * the compiled form of a destination's content (scope, entry, composer, changed flags).
 */
class LoginScreenSet(private val navController: NavController, private val case: Int) :
    (Any?, Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, entry: Any?, composer: Composer, changed: Int) = composer.call {
        when (case) {
            0 -> CommissionScreen(onBack = { navController.popBackStack() })
            1 -> WithdrawalHistoryScreen({ navController.popBackStack() })
            2 -> RoutePlaceholder(Route.Notifications)
            3 -> ChannelScreen({ navController.popBackStack() }, { NavGraphBuilderLambda(navController, 1)(it) }, { navController.navigate(Route.Chat.route) })
            4 -> LoginScreen(navController)
            else -> DevicesScreen(
                onBack = { navController.popBackStack() },
                onDone = { navController.navigate(Route.Login.route) { popUpTo(0) } },
            )
        }
    }
}
