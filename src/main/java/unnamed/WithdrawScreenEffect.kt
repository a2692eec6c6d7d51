package unnamed

internal suspend fun WithdrawScreenEffect(
    withdrawState: WithdrawState.WithdrawContent?,
    repository: WithdrawRepository,
    viewModel: WithdrawViewModel
) {
    if (withdrawState?.error != null || withdrawState?.successMessage != null) {
        val error = withdrawState?.error;
        val message = withdrawState?.successMessage;

        showMessage(repository, error, message);

        // Reads the live state, not the passed snapshot, and clears both fields so the message is
        // shown once.
        val state = viewModel.state.value;
        if (state is WithdrawState.WithdrawContent) {
            viewModel.state.value = state.copy(error = null, successMessage = null);
        }
    }
}
