/*
 * Starts a rank reward claim for the given key on the view model's scope.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class SearchQueryHandler(private val viewModel: RankRewardViewModel) : (String) -> Unit {
    override fun invoke(query: String) {
        val s = viewModel._state.value
        // A claim in progress blocks repeat calls because the state is marked claiming before the
        // launch.
        if (s is RankLadderState.Content && s.claiming == null) {
            viewModel._state.value = s.copy(claiming = query, error = null)
            viewModel.viewModelScope.launch { viewModel.claimRankReward(query) }
        }
    }
}
