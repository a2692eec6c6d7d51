/*
 * Drives a change-password form as a StateFlow of ChangePasswordState: the update and toggle
 * methods edit the current Form, and submit sends it through repository.api and moves to Done or
 * back to the Form with an error. Edits and submits act only on a Form, so Done is final.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.beenoor.data.network.models.ChangePasswordRequest
import com.app.beenoor.data.network.models.SecurityWarning
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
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
     * This is null while the config, its securityWarnings map or the password_changed entry is
     * missing. Lazily starts collecting on the first subscriber and never stops while
     * viewModelScope lives.
     */
    val securityWarning: StateFlow<SecurityWarning?> = configRepository.appConfig
        .map { it?.securityWarnings?.get("password_changed") }
        .stateIn(viewModelScope, SharingStarted.Lazily, null)

    internal val state = MutableStateFlow<ChangePasswordState>(ChangePasswordState.Form())
    val uiState: StateFlow<ChangePasswordState> = state.asStateFlow()

    /**
     * Each text edit also clears error, so a shown message disappears as soon as the user types.
     */
    fun updateCurrentPassword(text: String) = edit { it.copy(currentPassword = text, error = null) }
    fun updatePassword(text: String) = edit { it.copy(newPassword = text, error = null) }
    fun updateConfirm(text: String) = edit { it.copy(confirmPassword = text, error = null) }
    fun toggleCurrentVisibility() = edit { it.copy(showCurrent = !it.showCurrent) }
    fun togglePasswordVisibility() = edit { it.copy(showNew = !it.showNew) }
    fun clearError() = edit { it.copy(error = null) }

    /** Only a Form is edited; once the state is Done edits are dropped. */
    private fun edit(change: (ChangePasswordState.Form) -> ChangePasswordState.Form) {
        val current = state.value as? ChangePasswordState.Form ?: return
        state.value = change(current)
    }

    fun submit() {
        val s = state.value as? ChangePasswordState.Form ?: return
        // Nothing is sent while the form fails validation or a request is already running, so a
        // second tap during submission sends no second request.
        if (s.validationError() != null || s.isSubmitting) return
        viewModelScope.launch {
            state.value = s.copy(isSubmitting = true, error = null)
            try {
                val response = repository.api.changePassword(
                    ChangePasswordRequest(
                        s.currentPassword,
                        s.newPassword,
                        s.newPassword
                    )
                )
                if (response.success) {
                    state.value = ChangePasswordState.Done(
                        response.message.takeIf { it.isNotBlank() }
                            ?: "Password changed. Other devices have been signed out."
                    )
                } else {
                    // When success is false, the entered passwords are kept and the server message
                    // is shown, or the generic text if that message is blank.
                    state.value = s.copy(
                        isSubmitting = false,
                        error = response.message.takeIf { it.isNotBlank() }
                            ?: "Could not change your password. Please try again."
                    )
                }
            } catch (e: Throwable) {
                // Cancellation must propagate rather than become an error message.
                if (e is CancellationException) throw e
                // Error text is chosen in order: the server message from toApiException, then the
                // exception message, then the fallback. Blank values are skipped at each step.
                state.value = s.copy(
                    isSubmitting = false,
                    error = e.toApiException()?.serverMessage?.takeIf { it.isNotBlank() }
                        ?: e.message?.takeIf { it.isNotBlank() }
                        ?: "Could not change your password. Please try again."
                )
            }
        }
    }
}
