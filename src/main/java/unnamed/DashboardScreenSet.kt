package unnamed

import androidx.compose.runtime.Composer
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

/**
 * Route contents that NavGraphBuilderLambda registers through this holder, chosen by [case]; in
 * the compiled form of a destination's content (scope, entry, composer, changed flags).
 */
class DashboardScreenSet(private val navController: NavController, private val case: Int) :
    (Any?, Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, entry: Any?, composer: Composer, changed: Int) = composer.call {
        when (case) {
            0 -> DepositHistoryScreen({ navController.popBackStack() })
            1 -> RoutePlaceholder(Route.Dashboard)
            2 -> ScratchScreen(onBack = { navController.popBackStack() })
            else -> {
                // Adding an account and signing out both leave this one saved and go to sign-in.
                val viewModel: SwitchAccountViewModel = hiltViewModel()
                val toLogin = {
                    viewModel.authRepository.session.reset()
                    navController.navigate(Route.Login.route) { popUpTo(0) }
                }
                SwitchAccountScreen(
                    onBack = { navController.popBackStack() },
                    onAddAccount = toLogin,
                    onSignOut = toLogin,
                    // After a removal: sign-in when the removed account was the signed-in one.
                    onSwitch = { if (viewModel.authRepository.store.getCurrentAccount() == null) toLogin() },
                    viewModel = viewModel,
                )
            }
        }
    }
}
