package unnamed

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

/**
 * Route contents that NavGraphBuilderLambda registers through this holder, chosen by [case]; in
 * the compiled form of a destination's content (scope, entry, composer, changed flags).
 */
class ForgotPasswordScreenSet(private val navController: NavController, private val case: Int) :
    (Any?, Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, entry: Any?, composer: Composer, changed: Int) = composer.call {
        when (case) {
            0 -> ResetPasswordScreen(
                onBack = { navController.popBackStack() },
                onDone = { navController.navigate(Route.Login.route) { popUpTo(Route.Login.route) { inclusive = true } } },
            )
            1 -> PayoutAccountsScreen({ navController.popBackStack() })
            2 -> PromoCodeScreen(onBack = { navController.popBackStack() })
            else -> ProfileScreen(
                onEditProfile = { navController.navigate(Route.EditProfile.route) },
                onChangePassword = { navController.navigate(Route.ChangePassword.route) },
                onMyTeam = { navController.navigate(Route.MyTeam.route) },
                onDevices = { navController.navigate(Route.Devices.route) },
                onAccounts = { navController.navigate(Route.SwitchAccounts.route) },
                onRankRewards = { navController.navigate(Route.RankRewards.route) },
                onSupport = { navController.navigate(Route.Chat.route) },
            )
        }
    }
}
