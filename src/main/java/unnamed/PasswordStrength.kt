package unnamed

/** How strong the new password is, as the change-password form rates it (ChangePasswordState.Form.strength). */
enum class PasswordStrength { None, Weak, Good, Strong }
