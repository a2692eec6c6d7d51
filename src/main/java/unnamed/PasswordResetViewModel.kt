/*
 * Drives the forgot-password flow through one ForgotPasswordState. Each field edit clears that
 * field's error and the general error. requestCode checks the email, asks the server for a code,
 * moves to the CODE step and starts a 60-second resend countdown. submitNewPassword checks the
 * code and the password length, then hands the state to a top-level submitNewPassword function.
 * The busy flag blocks overlapping requests, and resendIn blocks new codes until it reaches 0.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.beenoor.data.network.models.ForgotPasswordRequest
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** Forgot password: an emailed code, then a new password set with it. */
class PasswordResetViewModel(
    val authRepository: AuthRepository,
) : ViewModel() {
    internal val mutableState = MutableStateFlow(ForgotPasswordState())
    val state: StateFlow<ForgotPasswordState> = mutableState.asStateFlow()

    private var resendJob: Job? = null

    fun onEmailChange(email: String) {
        mutableState.value = mutableState.value.copy(email = email, emailError = null, error = null)
    }

    fun onCodeChange(code: String) {
        mutableState.value = mutableState.value.copy(code = code, codeError = null, error = null)
    }

    fun onPasswordChange(password: String) {
        mutableState.value = mutableState.value.copy(password = password, passwordError = null, error = null)
    }

    fun backToEmail() {
        mutableState.value = mutableState.value.copy(step = ResetStep.EMAIL, error = null)
    }

    /** Emails a reset code; another can be asked for once the countdown ends. */
    fun requestCode() {
        val s = mutableState.value
        // Returns without a message while a request runs or the countdown is above 0; for example,
        // resendIn = 37 ignores the tap.
        if (s.busy || s.resendIn > 0) return
        val email = s.email.trim()
        if (!EMAIL_REGEX.matches(email)) {
            mutableState.value = s.copy(emailError = "Enter a valid email address")
            return
        }
        // busy is set before launching, so a second tap during the request hits the guard above.
        mutableState.value = s.copy(busy = true, emailError = null, error = null)
        viewModelScope.launch {
            try {
                authRepository.api.forgotPassword(ForgotPasswordRequest(email))
                mutableState.value = mutableState.value.copy(busy = false, step = ResetStep.CODE)
                startResendCountdown()
            } catch (t: Throwable) {
                // Cancellation is rethrown so that clearing the ViewModel ends the coroutine
                // instead of showing an error.
                if (t is CancellationException) throw t
                mutableState.value = mutableState.value.copy(busy = false, error = readableMessage(t))
            }
        }
    }

    fun submitNewPassword() {
        val s = mutableState.value
        if (s.busy) return
        when {
            s.code.isBlank() -> mutableState.value = s.copy(codeError = "Enter the code from the email")
            s.password.length < 8 -> mutableState.value = s.copy(passwordError = "Use at least 8 characters")
            else -> {
                mutableState.value = s.copy(busy = true, error = null)
                // This two-argument call resolves to the top-level submitNewPassword, not to this
                // member, and it receives the state that already has busy = true.
                viewModelScope.launch { submitNewPassword(this@PasswordResetViewModel, mutableState.value) }
            }
        }
    }

    private fun startResendCountdown() {
        // Cancelling the previous countdown stops two loops from writing resendIn at the same time
        // after a resend.
        resendJob?.cancel()
        resendJob = viewModelScope.launch {
            // Writes 60, 59, … 0 with one second between values and no delay after 0, so new codes
            // are allowed again about 60 s later.
            for (seconds in RESEND_SECONDS downTo 0) {
                mutableState.value = mutableState.value.copy(resendIn = seconds)
                if (seconds > 0) delay(1000L)
            }
        }
    }

    private companion object {
        const val RESEND_SECONDS = 60
    }
}
