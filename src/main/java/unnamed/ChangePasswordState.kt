/*
 * Models the change-password screen as either an editable form or a finished state carrying a
 * message. The form derives a strength rating and a first validation error from its fields, and
 * both apply the same minimum rule: at least 8 characters with a letter and a digit.
 */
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
         * Weak until the requirements are met; then one point for 12 or more characters and one
         * for a character that is neither a letter, a digit nor whitespace: Strong with both.
         */
        val strength: PasswordStrength
            get() = when {
                newPassword.isEmpty() -> PasswordStrength.None
                // Example: "abcdefg" fails on length alone, so it is Weak even though it has
                // letters.
                newPassword.length < 8 || !hasLetter() || !hasDigit() -> PasswordStrength.Weak
                (if (newPassword.length >= 12) 1 else 0) +
                    (if (newPassword.any { !it.isLetterOrDigit() && !it.isWhitespace() }) 1 else 0) >= 2 ->
                    PasswordStrength.Strong
                else -> PasswordStrength.Good
            }

        /**
         * Checks run in a fixed order and only the first failure is returned, so an empty current
         * password is reported before any problem with the new one; null means every check passed.
         */
        fun validationError(): String? {
            if (currentPassword.isEmpty()) return "Enter your current password"
            if (newPassword.isEmpty()) return "Choose a new password"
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
