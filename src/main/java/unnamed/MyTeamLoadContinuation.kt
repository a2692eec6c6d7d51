/*
 * Loads the team detail into MyTeamViewModel's state: Loading, then Error if the request fails or
 * returns no data, otherwise Loaded with a starting level whose members are then fetched.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

class MyTeamLoadContinuation(
    private val viewModel: MyTeamViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel._state.value = TeamUiState.Loading
        try {
            val resp = viewModel.repository.api.getTeamDetail()
            val data = resp.data
            if (!resp.success || data == null) {
                viewModel._state.value = TeamUiState.Error("Could not load your team")
                return
            }
            // Starts at the first level that has members, otherwise the first level, otherwise 1.
            // Example: levels 1 and 2 with 0 and 3 members give 2.
            val start =
                data.levels.firstOrNull { it.members > 0 }?.level ?: data.levels.firstOrNull()?.level ?: 1
            viewModel._state.value = TeamUiState.Loaded(data, start)
            viewModel.fetchMembers(start)
        } catch (e: Throwable) {
            // Cancellation is rethrown so that it never shows up as an error state.
            if (e is CancellationException) throw e
            viewModel._state.value = TeamUiState.Error(with(viewModel) { e.messageFor("Could not load your team") })
        }
    }
}
