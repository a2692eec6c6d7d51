package unnamed

import androidx.compose.runtime.State

class SwitchAccountLoader(
    private val stateFlow: SwitchAccountViewModel,
    private val screenState: State<SwitchAccountUiState>,
    private val repository: WithdrawRepository
) {
    /**
     * A null message skips everything; clearing it after showMessage returns means each message is
     * shown once.
     */
    suspend fun load() {
        val message = screenState.value.message ?: return
        showMessage(repository, message, null)
        stateFlow.state.value = stateFlow.state.value.copy(message = null)
    }
}
