/*
 * Draws the profile editing screen from EditProfileViewModel's state: a spinner for Empty, a
 * message with Retry for Error, and the form for Content. The form's fields send each edit to the
 * view model's change handlers and show errors computed from the state. Save is enabled only when
 * canSubmit allows it. Picking an image through the system content picker hands its uri straight
 * to uploadAvatar. The avatar circle then shows a spinner on top while isUploadingAvatar is set.
 */
package unnamed

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

/**
 * The edit_profile route: the avatar (a new one is picked through the system's content picker and
 * uploaded at once) and the name, email and phone, saved together when something changed.
 */
@Composable
fun EditProfileScreen(
    onBack: () -> Unit,
    viewModel: EditProfileViewModel = hiltViewModel(),
) {
    val c = LocalColors.current
    val state by viewModel.state.collectAsState()
    // The picker gives null when the user cancels, and then no upload starts.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let(viewModel::uploadAvatar)
    }

    Scaffold(topBar = { StepHeader("Edit profile", onBack) }, containerColor = c.background) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            when (val s = state) {
                // Empty shows only a centred spinner, with no form.
                UiState2.Empty -> CircularProgressIndicator(Modifier.align(Alignment.Center), color = c.primary)
                is UiState2.Error -> Column(Modifier.align(Alignment.Center), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(s.message, color = c.textSecondary)
                    // Retry runs load again to rebuild the state.
                    TextButton(onClick = viewModel::load) { Text("Retry", color = c.primary) }
                }
                is UiState2.Content -> Column(
                    Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Box(
                        Modifier.size(88.dp).clip(CircleShape).background(c.primary.copy(alpha = 0.18f)),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The avatar and the initial come from s.original, not from the edited
                        // s.name, so typing in the name field does not change them.
                        if (s.original.avatarUrl != null) {
                            AvatarImage(s.original.avatarUrl, "Profile picture", Modifier.fillMaxSize(), ContentScale.Crop)
                        } else {
                            // Example: the name "  ada" trims to "ada", whose first character
                            // gives "A"; a blank name shows "?".
                            Text(s.original.name.trim().firstOrNull()?.uppercase() ?: "?", color = c.primary, fontWeight = FontWeight.Bold)
                        }
                        // The spinner is drawn in the same Box, on top of the image or the
                        // initial.
                        if (s.isUploadingAvatar) CircularProgressIndicator(Modifier.size(28.dp), color = c.primary, strokeWidth = 2.dp)
                    }
                    // The button is disabled during an upload, so a second pick cannot start while
                    // the first is still running.
                    TextButton(onClick = { picker.launch("image/*") }, enabled = !s.isUploadingAvatar) {
                        Text("Change photo", color = c.primary)
                    }
                    // A non-null error from nameError() or emailError() replaces the field's hint
                    // and puts the field in its error style.
                    ProfileField("Name", s.name, viewModel::onNameChange, s.nameError(), KeyboardType.Text)
                    ProfileField("Email", s.email, viewModel::onEmailChange, s.emailError(), KeyboardType.Email)
                    // For the phone, supportingText() is the error argument, so the hint shows
                    // only while it returns null.
                    ProfileField(
                        "Phone", s.phone, viewModel::onPhoneChange, s.supportingText(), KeyboardType.Phone,
                        hint = "Used to sign in and to reach you about payouts",
                    )
                    // The error and success lines are separate, so both show if both are set.
                    s.error?.let { Text(it, color = c.error, style = MaterialTheme.typography.bodySmall) }
                    s.successMessage?.let { Text(it, color = c.success, style = MaterialTheme.typography.bodySmall) }
                    // canSubmit alone enables the button; save reads the current form from the
                    // view model.
                    Button(
                        onClick = viewModel::save,
                        modifier = Modifier.fillMaxWidth().height(50.dp),
                        enabled = s.canSubmit,
                        shape = RoundedCornerShape(14.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = c.primary, contentColor = c.surface),
                    ) {
                        // While saving, a spinner replaces the label, and the fixed 50.dp height
                        // keeps the button's size.
                        if (s.isSaving) {
                            CircularProgressIndicator(Modifier.size(20.dp), color = c.surface, strokeWidth = 2.dp)
                        } else {
                            Text("Save changes")
                        }
                    }
                }
            }
        }
    }
}

/** One form field; [error] replaces [hint] under it. */
@Composable
private fun ProfileField(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    error: String?,
    keyboardType: KeyboardType,
    hint: String? = null,
) {
    // With neither an error nor a hint, supportingText is null and no supporting line is drawn.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        label = { Text(label) },
        supportingText = (error ?: hint)?.let { { Text(it) } },
        isError = error != null,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        singleLine = true,
        shape = RoundedCornerShape(14.dp),
        colors = fieldColors(),
    )
}
