/*
 * Holds the rank ladder screen's state in a flow and loads the ladder once when created and again
 * on demand. Afterwards it replaces a loaded state with copies that clear the celebration or the
 * messages. A claim is handed to a separate handler built with this view model.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** Rank rewards: the ladder of tiers and claiming a reached tier's reward. */
class RankRewardViewModel(
    val repository: RankRewardRepository,
) : ViewModel() {
    /**
     * Internal rather than private, so it can be written from anywhere in the module, while state
     * exposes only a read-only view.
     */
    internal val _state = MutableStateFlow<RankLadderState>(RankLadderState.Loading)
    val state: StateFlow<RankLadderState> = _state.asStateFlow()

    init {
        load()
    }

    fun load() {
        viewModelScope.launch {
            // A response counts only when success is true and data is non-null; anything else
            // shows a fixed message.
            _state.value = try {
                val response = repository.api.getRankLadder()
                val ladder = response.data
                if (response.success && ladder != null) RankLadderState.Content(ladder)
                else RankLadderState.Error("Could not load your rank rewards.")
            } catch (t: Throwable) {
                // Cancellation is rethrown so a cleared scope stops the coroutine instead of
                // showing an error.
                if (t is CancellationException) throw t
                RankLadderState.Error(readableMessage(t))
            }
        }
    }

    /** Claims the reward of [tier]; one claim at a time. */
    fun claim(tier: String) = SearchQueryHandler(this).invoke(tier)

    fun dismissCelebration() {
        // In Loading or Error there is nothing to clear, so the call does nothing.
        val current = _state.value as? RankLadderState.Content ?: return
        _state.value = current.copy(justClaimed = null)
    }

    fun clearMessages() {
        val current = _state.value as? RankLadderState.Content ?: return
        _state.value = current.copy(error = null, successMessage = null)
    }
}
