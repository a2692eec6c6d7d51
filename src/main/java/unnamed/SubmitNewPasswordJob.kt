/*
 * Submits the reset code and new password, then either moves the reset flow to DONE or records the
 * failure as a field or general error.
 */
package unnamed

import com.app.beenoor.data.network.models.ResetPasswordCodeRequest

/**
 * Email and code are trimmed. The password fills both the password and confirmation fields.
 */
suspend fun submitNewPassword(vm: PasswordResetViewModel, state: ForgotPasswordState) {
    // Failures whose API code starts with "RESET_CODE" go to codeError; all others go to the
    // general error.
    runCancellable {
        vm.authRepository.api.resetPasswordCode(
            ResetPasswordCodeRequest(
                email = state.email.trim(),
                code = state.code.trim(),
                password = state.password,
                passwordConfirmation = state.password,
            )
        )
    }.fold(
        onSuccess = { vm.mutableState.value = vm.mutableState.value.copy(busy = false, step = ResetStep.DONE) },
        onFailure = {
            val api = ApiErrors.toApiException(it)
            val codeProblem = api?.code?.startsWith("RESET_CODE") == true
            vm.mutableState.value = vm.mutableState.value.copy(
                busy = false,
                error = if (codeProblem) null else readableMessage(it),
                codeError = if (codeProblem) api?.detail else null,
            )
        },
    )
}
