package unnamed

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

/**
 * Route contents that NavGraphBuilderLambda registers through this holder, chosen by [case]; in
 * the compiled form of a destination's content (scope, entry, composer, changed flags).
 */
class SalaryScreenSet(private val navController: NavController, private val case: Int) :
    (Any?, Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, entry: Any?, composer: Composer, changed: Int) = composer.call {
        when (case) {
            0 -> EditProfileScreen(onBack = { navController.popBackStack() })
            1 -> DepositRoute({ navController.popBackStack() }, { navController.popBackStack() })
            2 -> SalaryRoute(onBack = { navController.popBackStack() }, onWithdraw = { navController.navigate(Route.Withdraw.route) })
            else -> ChatScreen({ navController.popBackStack() })
        }
    }
}
