package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Loads the referral link and team detail in PARALLEL.
 *
 * After both succeed, auto-fires [InviteViewModel.loadLevel] for L1 (when the
 * team has any levels) so the UI has the first level's members immediately.
 */
internal class InviteRefreshAction(private val viewModel: InviteViewModel) {

    suspend fun invoke(scope: CoroutineScope) {
        viewModel._state.value = UiState.Loading
        try {
            val linkDeferred = scope.async { viewModel.repository.api.getReferralLink() }
            val teamDeferred = scope.async { viewModel.repository.api.getTeamDetail() }

            // Awaiting both before checking means a failure in either request is seen only after
            // both have been started.
            val linkResp = linkDeferred.await()
            val detailResp = teamDeferred.await()
            val detail = detailResp.data

            // Any unsuccessful response, or team data that is null, yields a single generic error.
            // Link data may still be null in Content.
            if (!linkResp.success || !detailResp.success || detail == null) {
                viewModel._state.value =
                    UiState.Error(message = "Failed to load invite data")
                return
            }
            viewModel._state.value = UiState.Content(
                link = linkResp.data,
                team = detail,
            )
            // Auto-fire L1 members so the user sees something immediately.
            if (detail.maxLevel > 0) viewModel.loadLevel(1)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            // Exceptions thrown by either request or by loadLevel end here.
            viewModel._state.value = UiState.Error(
                message = e.message ?: "An unknown error occurred",
            )
        }
    }
}
