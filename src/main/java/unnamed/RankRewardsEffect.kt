/*
 * Composable effect that runs when the reward state's error or success message changes. If either
 * is non-null, both go to snackbarHostState.showMessage, and then both fields are cleared in the
 * view model's Content state. That clearing changes the keys again, and the rerun returns early
 * because both fields are null.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.material3.SnackbarHostState

@Composable
private fun RewardsEffect(
    rewardState: RankLadderState.Content?,
    snackbarHostState: SnackbarHostState,
    viewModel: RankRewardViewModel,
) {
    LaunchedEffect(rewardState?.error, rewardState?.successMessage) {
        if (rewardState?.error == null && rewardState?.successMessage == null) {
            return@LaunchedEffect
        }
        snackbarHostState.showMessage(rewardState?.error, rewardState?.successMessage)
        // The view model's latest state is read here, not the captured rewardState, so only error
        // and successMessage are reset.
        val current = viewModel._state.value as? RankLadderState.Content
        if (current != null) {
            viewModel._state.value = current.copy(error = null, successMessage = null)
        }
    }
}
