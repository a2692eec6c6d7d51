package unnamed

import androidx.compose.material3.SnackbarHostState

internal suspend fun CommunityChatStateUpdate(
    state: CommunityState.Content?,
    chatRepository: SnackbarHostState,
    viewModel: CommunityChatViewModel,
) {
    val chatState = state ?: return
    val message = chatState.error ?: return
    chatRepository.showSnackbar(message)
    // Clear the error once it has been shown.
    val latest = viewModel._state.value
    // Re-read the state after showError suspends, since it may have changed; clear only a
    // Content.
    if (latest is CommunityState.Content) {
        viewModel._state.value = latest.copy(error = null)
    }
}
