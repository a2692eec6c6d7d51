/*
 * Shows a pending withdraw error or success message as a snackbar, preferring the error, then
 * clears both from the view model's state.
 */
package unnamed

import androidx.compose.material3.SnackbarHostState

internal suspend fun WithdrawScreenEffect(
    withdrawState: WithdrawState.Content?,
    repository: SnackbarHostState,
    viewModel: WithdrawViewModel
) {
    if (withdrawState?.error != null || withdrawState?.successMessage != null) {
        val error = withdrawState?.error;
        val message = withdrawState?.successMessage;

        repository.showSnackbar((error ?: message)!!);

        val state = viewModel.state.value;
        if (state is WithdrawState.Content) {
            // Clearing only after the snackbar returns stops the same message from showing again.
            viewModel._state.value = state.copy(error = null, successMessage = null);
        }
    }
}
