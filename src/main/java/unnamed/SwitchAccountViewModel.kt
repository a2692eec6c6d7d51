package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** Switching between and removing the accounts saved on this phone. */
class SwitchAccountViewModel(
    val authRepository: AuthRepository,
) : ViewModel() {
    internal val _state = MutableStateFlow(SwitchAccountUiState())
    val state: StateFlow<SwitchAccountUiState> = _state.asStateFlow()

    init {
        onSwitchFinished()
    }

    fun switchAccount(account: Account) {
        if (_state.value.switchingAccountId != null || account.id == _state.value.currentAccountId) return
        _state.value = _state.value.copy(switchingAccountId = account.id)
        viewModelScope.launch {
            switchTo(account.id) {
                _state.value = _state.value.copy(message = "Signed in as ${account.name}")
            }
        }
    }

    /** Forgets [account] on this phone; removing the signed-in account also ends its session. */
    fun removeAccount(account: Account) {
        val store = authRepository.store
        if (store.getCurrentAccount()?.id == account.id) authRepository.session.reset()
        store.removeAccount(account)
        onSwitchFinished()
    }

    fun clearMessage() {
        _state.value = _state.value.copy(message = null)
    }

    /** Reads the saved accounts and the signed-in one again. */
    internal fun onSwitchFinished() {
        val store = authRepository.store
        _state.value = _state.value.copy(
            accounts = store.getSavedAccounts(),
            currentAccountId = store.getCurrentAccount()?.id,
        )
    }
}
