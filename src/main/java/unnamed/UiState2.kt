/*
 * Screen states for editing a profile: nothing loaded, an error message, or content that keeps the
 * loaded UserData beside the edited name, email and phone along with saving and upload flags.
 * canSubmit allows saving only when some trimmed field differs from the original, no save is
 * running and every field passes validation.
 */
package unnamed

import com.app.beenoor.data.network.models.UserData

sealed class UiState2 {
    object Empty : UiState2()
    data class Error(val message: String) : UiState2()
    data class Content(
        val original: UserData,
        val name: String = "",
        val email: String  = "",
        val phone: String  = "",
        val isSaving: Boolean           = false,
        val isUploadingAvatar: Boolean  = false,
        val error: String? = null,
        val successMessage: String? = null
    ) : UiState2() {

        fun nameError(): String? {
            if (name.isBlank()) return "Name is required"
            // The length checks use trimmed text, so "  ab " fails as 2 characters.
            if (name.trim().length < 3) return "Name must be at least 3 characters"
            if (name.trim().length > 100) return "Name is too long"
            return null
        }

        fun emailError(): String? {
            // Email is optional: a blank value passes, and anything else must match EMAIL_REGEX
            // after trimming.
            if (email.isBlank()) return null
            if (!EMAIL_REGEX.matches(email.trim()))
                return "Enter a valid email address"
            return null
        }

        fun phoneError(): String? {
            if (phone.isBlank()) return "Phone number is required"
            if (!PK_PHONE_REGEX.matches(phone.trim()))
                return "Enter a valid number, e.g. 03001234567"
            return null
        }

        /** What the phone field shows under it: its error, or null for the fixed hint. */
        fun supportingText(): String? = phoneError()

        fun hasChanges(): Boolean =
            name.trim()  != original.name.trim()
                    || email.trim() != (original.email ?: "").trim()
                    || phone.trim() != (original.phone ?: "").trim()

        val canSubmit: Boolean
            get() = hasChanges()
                    && !isSaving
                    && nameError()  == null
                    && emailError() == null
                    && phoneError() == null
    }
}
