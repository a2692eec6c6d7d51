package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class SignInViewModel @Inject constructor(
    private val repository: LocalAuthStore
) : ViewModel() {
    private val _state = MutableStateFlow(AuthState.DEFAULT)
    val state: StateFlow<AuthState> = _state.asStateFlow()
    private val _signedOut = MutableStateFlow(false)
    val signedOut: StateFlow<Boolean> = _signedOut.asStateFlow()

    init {
        // Copies the repository's signed-in flag into state until viewModelScope is cancelled.
        viewModelScope.launch {
            repository.isSignedIn.collect { signedIn ->
                _state.update { it.copy(isSignedIn = signedIn) }
            }
        }
    }

    /**
     * Prefers a non-blank API error message, then a non-blank throwable message, and falls back to
     * default.
     */
    private fun Throwable.messageFor(default: String): String =
        this.toApiException()?.errorMessage?.takeIf { it.isNotBlank() }
            ?: message?.takeIf { it.isNotBlank() }
            ?: default
}
