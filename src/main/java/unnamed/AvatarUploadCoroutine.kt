/*
 * Uploads a new avatar, then fetches the profile again and rebuilds the edit-profile state from
 * it, showing the uploading flag while this work runs.
 */
package unnamed

import android.net.Uri
import kotlinx.coroutines.CancellationException

internal suspend fun EditProfileViewModel.uploadAvatar(
    currentState: UiState2.Content,
    imageUri: Uri,
) {
    _state.value = currentState.copy(
        isUploadingAvatar = true,
        error = null,
        successMessage = null
    )

    try {
        avatarUploader.uploadAvatar(imageUri)
        val result = avatarUploader.api.getProfile()
        val newState = if (result.success) {
            fromUser(result.data.user).copy(
                successMessage = "Profile picture updated"
            )
        } else {
            // If the profile fetch is unsuccessful, the old content is kept and only the uploading
            // flag is cleared, with no error shown.
            currentState.copy(isUploadingAvatar = false)
        }
        _state.value = newState
    } catch (e: Throwable) {
        // Cancellation is rethrown so that the coroutine still stops; any other failure becomes an
        // error message.
        if (e is CancellationException) throw e
        _state.value = currentState.copy(
            isUploadingAvatar = false,
            error = messageFor(e, "Could not upload that picture. Please try another."),
        )
    }
}
