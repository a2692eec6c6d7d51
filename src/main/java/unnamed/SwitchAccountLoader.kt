package unnamed

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State

class SwitchAccountLoader(
    private val stateFlow: SwitchAccountViewModel,
    private val screenState: State<SwitchAccountUiState>,
    private val repository: SnackbarHostState
) {
    /**
     * A null message skips everything; clearing it after showSnackbar returns means each message is
     * shown once.
     */
    suspend fun load() {
        val message = screenState.value.message ?: return
        repository.showSnackbar(message)
        stateFlow._state.value = stateFlow._state.value.copy(message = null)
    }
}
