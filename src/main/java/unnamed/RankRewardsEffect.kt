package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
private fun RewardsEffect(
    rewardState: RankLadderState.Content?,
    snackbarHostState: SnackbarHostState,
    viewModel: DevicesViewModel,
) {
    // This restarts whenever either message changes.
    LaunchedEffect(rewardState?.error, rewardState?.successMessage) {
        if (rewardState?.error == null && rewardState?.successMessage == null) {
            return@LaunchedEffect
        }
        // Both messages are cleared after showing, so the same message is not shown again.
        showMessage(snackbarHostState, rewardState?.error, rewardState?.successMessage)
        // This reads the live state, not rewardState, and clears only if it is still Content.
        val current = viewModel.mutableState.value as? RankLadderState.Content
        if (current != null) {
            viewModel.mutableState.value = current.copy(error = null, successMessage = null)
        }
    }
}
