package unnamed

internal suspend fun CommunityChatStateUpdate(
    state: CommunityChatState.ChatState?,
    chatRepository: WithdrawRepository,
    viewModel: CommunityChatViewModel,
) {
    val chatState = state ?: return
    val message = chatState.error ?: return
    showError(chatRepository, message)
    // Clear the error once it has been shown.
    val latest = viewModel._state.value
    // Re-read the state after showError suspends, since it may have changed; clear only a
    // ChatState.
    if (latest is CommunityChatState.ChatState) {
        viewModel._state.value = latest.copy(error = null)
    }
}
