/*
 * Holds one ScratchState flow that starts at Loading, and loads the index as soon as the view
 * model is built. Loading, submitting a scratch and the quiet refresh run in viewModelScope
 * through helpers that are handed this view model. The card actions change the state only while it
 * is Content.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** Scratch cards: the index, scratching one card, the prize. */
class ScratchViewModel(
    val repository: GameRepository,
) : ViewModel() {
    internal val _state = MutableStateFlow<ScratchState>(ScratchState.Loading)
    val uiState: StateFlow<ScratchState> = _state.asStateFlow()

    init {
        load()
    }

    fun load() {
        viewModelScope.launch { ScratchLoadCoroutine(this@ScratchViewModel).load() }
    }

    /** Marks [cardUuid] as unlocked, once its rewarded ad was watched. */
    fun unlockCard(cardUuid: String) {
        // Outside Content, such as while loading or on an error, the tap is ignored.
        val current = _state.value as? ScratchState.Content ?: return
        _state.value = current.copy(unlocked = current.unlocked + cardUuid)
    }

    /** Scratches [cardUuid]; one card at a time. */
    fun startScratch(cardUuid: String) {
        val current = _state.value as? ScratchState.Content ?: return
        // No method here clears scratching, so later calls stop here until something else resets
        // it.
        if (current.scratching != null) return
        _state.value = current.copy(scratching = cardUuid, error = null)
        viewModelScope.launch { ScratchSubmitCoroutine(this@ScratchViewModel, cardUuid).submit() }
    }

    fun dismissPrize() {
        val current = _state.value as? ScratchState.Content ?: return
        _state.value = current.copy(justWon = null)
    }

    fun refreshQuietly() {
        viewModelScope.launch { refreshIndexQuietly(this@ScratchViewModel) }
    }
}
