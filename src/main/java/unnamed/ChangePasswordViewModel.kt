package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.beenoor.data.network.models.ChangePasswordRequest
import com.app.beenoor.data.network.models.SecurityWarning
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ChangePasswordViewModel @Inject constructor(
    private val repository: AvatarUploader,
    configRepository: ColonyInputs
) : ViewModel() {

    /**
     * Null until the config holds a password_changed warning; collection starts at the first
     * subscriber and then runs for the whole view model scope.
     */
    val securityWarning: StateFlow<SecurityWarning?> = configRepository.appConfig
        .map { it?.securityWarnings?.get("password_changed") }
        .stateIn(viewModelScope, SharingStarted.Lazily, null)

    private val _uiState = MutableStateFlow<ChangePasswordState>(ChangePasswordState.Form())
    val uiState: StateFlow<ChangePasswordState> = _uiState.asStateFlow()

    fun submit() {
        // Only a Form can be submitted; once the state is Done this does nothing.
        val s = _uiState.value as? ChangePasswordState.Form ?: return
        // isSubmitting stops a second call from sending a duplicate request.
        if (s.validationError() != null || s.isSubmitting) return
        viewModelScope.launch {
            _uiState.value = s.copy(isSubmitting = true, error = null)
            try {
                // The new password is sent twice, as both the new value and its confirmation.
                val response = repository.api.changePassword(
                    ChangePasswordRequest(
                        s.currentPassword,
                        s.newPassword,
                        s.newPassword
                    )
                )
                if (response.success) {
                    _uiState.value = ChangePasswordState.Done(
                        response.message.takeIf { it.isNotBlank() }
                            ?: "Password changed. Other devices have been signed out."
                    )
                } else {
                    _uiState.value = s.copy(
                        isSubmitting = false,
                        error = response.message.takeIf { it.isNotBlank() }
                            ?: "Could not change your password. Please try again."
                    )
                }
            } catch (e: Throwable) {
                // Error text prefers the server message, then the exception message, then a fixed
                // fallback; blank strings count as absent.
                _uiState.value = s.copy(
                    isSubmitting = false,
                    error = e.toApiException()?.serverMessage?.takeIf { it.isNotBlank() }
                        ?: e.message?.takeIf { it.isNotBlank() }
                        ?: "Could not change your password. Please try again."
                )
            }
        }
    }
}
