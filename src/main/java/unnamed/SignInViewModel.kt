/*
 * Holds the sign-in screen state. It copies the stored signed-in flag into AuthState and runs
 * login requests. Each outcome becomes a loading flag and an optional error message, which the UI
 * observes through the read-only flows.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class SignInViewModel @Inject constructor(
    private val repository: LocalAuthStore,
    private val authRepository: AuthRepository,
) : ViewModel() {
    private val _state = MutableStateFlow(AuthState.DEFAULT)
    val state: StateFlow<AuthState> = _state.asStateFlow()
    private val _signedOut = MutableStateFlow(false)
    val signedOut: StateFlow<Boolean> = _signedOut.asStateFlow()

    init {
        viewModelScope.launch {
            repository.isSignedIn.collect { signedIn ->
                _state.update { it.copy(isSignedIn = signedIn) }
            }
        }
    }

    /** Signs in; on failure the state carries the server's message. */
    fun signIn(identifier: String, password: String) {
        // Drops repeat taps while a request is in flight, so only one login runs at a time.
        if (_state.value.isLoading) return
        _state.update { it.copy(isLoading = true, error = null) }
        viewModelScope.launch {
            val error = try {
                val response = authRepository.login(identifier, password)
                // A success without a token still counts as a failure, and a blank server message
                // falls back to the default text.
                if (response.success && response.token != null) null
                else response.message?.takeIf { it.isNotBlank() } ?: SIGN_IN_FAILED
            } catch (e: CancellationException) {
                // Rethrown so that coroutine cancellation propagates instead of being shown as a
                // sign-in error.
                throw e
            } catch (t: Throwable) {
                t.messageFor(SIGN_IN_FAILED)
            }
            _state.update { it.copy(isLoading = false, error = error) }
        }
    }

    /**
     * Prefers the API error's text, then the exception message, then the default, and skips blank
     * values at each step.
     */
    private fun Throwable.messageFor(default: String): String =
        this.toApiException()?.errorMessage?.takeIf { it.isNotBlank() }
            ?: message?.takeIf { it.isNotBlank() }
            ?: default

    private companion object {
        const val SIGN_IN_FAILED = "Could not sign you in. Please try again."
    }
}
