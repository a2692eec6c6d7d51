/*
 * Password-reset form state; defaults start at ResetStep.EMAIL with empty fields, no errors, not
 * busy and resendIn 0.
 */
package unnamed

data class ForgotPasswordState(
    val step: ResetStep = ResetStep.EMAIL,
    val email: String = "",
    val code: String = "",
    val password: String = "",
    val busy: Boolean = false,
    val resendIn: Int = 0,
    val emailError: String? = null,
    val codeError: String? = null,
    val passwordError: String? = null,
    val error: String? = null,
)
