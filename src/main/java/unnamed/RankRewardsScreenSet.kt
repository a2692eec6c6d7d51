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
            0 -> RoutePlaceholder(Route.Transactions)
            1 -> RoutePlaceholder(Route.Withdraw)
            2 -> RoutePlaceholder(Route.RankRewards)
            3 -> CommunityChatScreen({ navController.popBackStack() }, { navController.navigate(Route.Colonies.route) })
            4 -> RoutePlaceholder(Route.ChangePassword)
            else -> RoutePlaceholder(Route.MyTeam)
        }
    }
}
