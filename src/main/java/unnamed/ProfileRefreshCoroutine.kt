/*
 * Loads the profile and team data for ProfileViewModel, publishing Loading, then Content or Error,
 * to its state.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class ProfileRefreshCoroutine(private val viewModel: ProfileViewModel) {
    suspend fun run(scope: CoroutineScope) {
        viewModel._state.value = ProfileState.ProfileLoading
        try {
            // Started before the profile request so the two calls can overlap;
            // TeamDeferredCoroutine turns any team failure into null.
            val teamDeferred = scope.async { TeamDeferredCoroutine(viewModel).run() }
            val profileResponse = viewModel.profileRepository.api.getProfile()
            // A null or unsuccessful team response leaves team as null, and Content is still
            // shown.
            val teamResponse = teamDeferred.await()?.takeIf { it.success }?.data
            if (profileResponse.success) {
                viewModel._state.value = ProfileState.Content(
                    profileResponse.data.user,
                    profileResponse.data.totals,
                    teamResponse
                )
            } else {
                viewModel._state.value = ProfileState.Error("Failed to load profile")
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine stops instead of reporting an error.
            if (e is CancellationException) throw e
            viewModel._state.value = ProfileState.Error(e.message ?: "An unknown error occurred")
        }
    }
}
