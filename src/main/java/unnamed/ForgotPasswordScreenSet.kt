/*
 * Supplies the content of several navigation destinations, one per case value, each wired to
 * navController for its moves. Case 0 is the reset-password screen; finishing it navigates to
 * login and pops up to the login entry inclusively, so the earlier login entry and everything
 * above it leave the back stack. Cases 1 and 2 only pop back. Any other case shows the profile
 * with its own view model and sends each profile action to its destination.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import kotlinx.coroutines.launch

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
            else -> {
                // Back on the profile from a screen above it (a switch of account, a saved edit), it
                // loads anew.
                val viewModel: ProfileViewModel = hiltViewModel()
                // It starts false, so the first ON_RESUME only marks the screen as shown; each
                // later resume, including one after saved state is restored, runs a refresh.
                var shown by rememberSaveable { mutableStateOf(false) }
                LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
                    // The refresh runs in the view model's scope, so it is not tied to this
                    // composition and is cancelled when the view model is cleared.
                    if (shown) viewModel.viewModelScope.launch { ProfileRefreshCoroutine(viewModel).run(this) }
                    shown = true
                }
                ProfileScreen(
                    onEditProfile = { navController.navigate(Route.EditProfile.route) },
                    onChangePassword = { navController.navigate(Route.ChangePassword.route) },
                    onMyTeam = { navController.navigate(Route.MyTeam.route) },
                    onDevices = { navController.navigate(Route.Devices.route) },
                    onAccounts = { navController.navigate(Route.SwitchAccounts.route) },
                    onRankRewards = { navController.navigate(Route.RankRewards.route) },
                    onSupport = { navController.navigate(Route.Chat.route) },
                    viewModel = viewModel,
                )
            }
        }
    }
}
