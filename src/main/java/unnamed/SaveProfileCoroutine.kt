package unnamed

import com.app.beenoor.data.network.models.ProfileResponse
import com.app.beenoor.data.network.models.UpdateProfileRequest
import kotlinx.coroutines.CancellationException

/**
 * Collaborator coroutine for [EditProfileViewModel.save]: marks the screen as
 * mid-save, calls the profile-update endpoint with only the changed fields, and
 * maps the result (or any failure) onto the UI state.
 *
 * Any thrown error is turned into a message by [EditProfileViewModel.messageFor];
 * a response with success=false shows a fixed "could not save" line.
 */
internal class SaveProfileCoroutine(
    private val viewModel: EditProfileViewModel,
    private val state: UiState2.Content,
) {
    suspend fun run() {
        val original = state.original
        // The snapshot in state is what both failure paths restore, with isSaving set back to
        // false.
        viewModel._state.value = state.copy(isSaving = true, error = null, successMessage = null)
        try {
            // Each field is sent only when its trimmed value differs, otherwise null. Example:
            // name "Ann " against original "Ann" sends null.
            val response: ProfileResponse = viewModel.avatarUploader.api.updateProfile(
                UpdateProfileRequest(
                    name = state.name.trim().takeIf { it != original.name.trim() },
                    email = state.email.trim()
                        .takeIf { it != (original.email ?: "").trim() },
                    phone = state.phone.trim()
                        .takeIf { it != (original.phone ?: "").trim() },
                )
            )
            if (response.success) {
                // Success rebuilds state from the returned user, so later saves compare against
                // the server's values.
                viewModel._state.value = viewModel.fromUser(response.data.user).copy(
                    successMessage = "Profile updated",
                )
            } else {
                viewModel._state.value = state.copy(
                    isSaving = false,
                    error = "Could not save your changes. Please try again.",
                )
            }
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            val message = viewModel.messageFor(e, "Could not save your changes. Please try again.")
            viewModel._state.value = state.copy(
                isSaving = false,
                error = message,
            )
        }
    }
}
