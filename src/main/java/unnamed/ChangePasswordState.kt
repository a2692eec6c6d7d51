package unnamed

sealed class ChangePasswordState {
    data class Form(
        val currentPassword: String = "",
        val newPassword: String = "",
        val confirmPassword: String = "",
        val showCurrent: Boolean = false,
        val showNew: Boolean = false,
        val isSubmitting: Boolean = false,
        val error: String? = null
    ) : ChangePasswordState() {
        fun hasLetter(): Boolean = newPassword.any(Char::isLetter)
        fun hasDigit(): Boolean = newPassword.any(Char::isDigit)

        /**
         * Returns only the first failing message, or null when valid. Mismatch and reuse are
         * reported only after the strength rules pass.
         */
        fun validationError(): String? {
            if (currentPassword.isEmpty()) return "Enter your current password"
            if (newPassword.isEmpty()) return "Choose a new password"
            // Requires at least 8 characters, one letter and one digit. Any Unicode letter or
            // digit counts.
            if (newPassword.length < 8 || !hasLetter() || !hasDigit()) {
                return "Your new password does not meet the requirements yet"
            }
            if (confirmPassword.isEmpty()) return "Re-enter your new password to confirm"
            if (confirmPassword != newPassword) return "Passwords do not match"
            if (newPassword == currentPassword) return "Your new password must be different"
            return null
        }
    }

    data class Done(val message: String) : ChangePasswordState()
}
