/*
 * Acts as a navigation destination's content: a function taking scope, entry, composer and change
 * flags that composes the screen picked by case. The scope and entry are not read.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

/**
 * Route contents that NavGraphBuilderLambda registers through this holder, chosen by [case]; in
 * the compiled form of a destination's content (scope, entry, composer, changed flags).
 */
class RankRewardsScreenSet(private val navController: NavController, private val case: Int) :
    (Any?, Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, entry: Any?, composer: Composer, changed: Int) = composer.call {
        when (case) {
            0 -> TransactionsScreen({ navController.popBackStack() })
            // Only the payout screen opens further routes; its finished and back actions both pop
            // it.
            1 -> PayoutScreen(
                onBack = { navController.popBackStack() },
                onAddAccount = { navController.navigate(Route.PayoutAccounts.route) },
                onFinished = { navController.popBackStack() },
                onViewHistory = { navController.navigate(Route.WithdrawalHistory.route) },
            )
            2 -> CelebrationDialog(onDismiss = { navController.popBackStack() })
            3 -> CommunityChatScreen({ navController.popBackStack() }, { navController.navigate(Route.Colonies.route) })
            4 -> ChangePasswordScreen(onBack = { navController.popBackStack() })
            else -> renderTeamScreen(onBack = { navController.popBackStack() })
        }
    }
}
