/*
 * Holds the edit-profile form as a UiState2 flow. Construction starts load, which fetches the
 * profile through avatarUploader.api and replaces the state with either a Content form or an
 * Error. The change handlers, save and uploadAvatar act only while the state is Content, so they
 * do nothing until a load has succeeded. Each field edit clears the form's error. Save and the
 * avatar upload run in viewModelScope with the Content snapshot taken at the moment of the call.
 */
package unnamed

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.beenoor.data.network.models.UserData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** Editing the profile (name, email, phone) and the avatar. */
class EditProfileViewModel(
    val avatarUploader: AvatarUploader,
) : ViewModel() {
    internal val _state = MutableStateFlow<UiState2>(UiState2.Empty)
    val state: StateFlow<UiState2> = _state.asStateFlow()

    init {
        load()
    }

    fun load() {
        viewModelScope.launch {
            _state.value = try {
                val response = avatarUploader.api.getProfile()
                if (response.success) fromUser(response.data.user) else UiState2.Error("Could not load your profile.")
            } catch (t: Throwable) {
                // Cancellation is rethrown so that clearing the view model stops the coroutine
                // instead of ending in an Error state.
                if (t is CancellationException) throw t
                UiState2.Error(messageFor(t, "Could not load your profile."))
            }
        }
    }

    fun onNameChange(name: String) = edit { it.copy(name = name, error = null) }
    fun onEmailChange(email: String) = edit { it.copy(email = email, error = null) }
    fun onPhoneChange(phone: String) = edit { it.copy(phone = phone, error = null) }

    fun save() {
        val current = _state.value as? UiState2.Content ?: return
        if (!current.canSubmit) return
        viewModelScope.launch { SaveProfileCoroutine(this@EditProfileViewModel, current).run() }
    }

    fun uploadAvatar(imageUri: Uri) {
        val current = _state.value as? UiState2.Content ?: return
        // A second image picked while an upload is still running is dropped.
        if (current.isUploadingAvatar) return
        viewModelScope.launch { uploadAvatar(current, imageUri) }
    }

    /** The form filled from [user], which later edits are compared against. */
    internal fun fromUser(user: UserData) = UiState2.Content(
        original = user,
        name = user.name,
        email = user.email.orEmpty(),
        phone = user.phone.orEmpty(),
    )

    /**
     * A non-blank message from the API error wins, then the throwable's own non-blank message,
     * then fallback; a blank server message therefore falls through to t.message.
     */
    internal fun messageFor(t: Throwable, fallback: String): String =
        ApiErrors.toApiException(t)?.message?.takeIf { it.isNotBlank() }
            ?: t.message?.takeIf { it.isNotBlank() }
            ?: fallback

    private fun edit(change: (UiState2.Content) -> UiState2.Content) {
        val current = _state.value as? UiState2.Content ?: return
        _state.value = change(current)
    }
}
