/*
 * Renders a Compose screen for changing the account password, driven by a ChangePasswordViewModel
 * whose UI state and security warning are collected as Compose state. The screen shows the form
 * while the state is Form and a success panel while it is Done, and it sends every field edit and
 * visibility toggle back to the view model. Each form error appears once as a snackbar and is then
 * cleared through the view model. When a warning is present, submitting first opens a
 * SecurityWarningDialog. Smaller composables build the card sections, password fields, strength
 * bar and requirement checklist inside the form.
 */
package unnamed

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.app.beenoor.data.network.models.SecurityWarning

/**
 * Change the account password: confirm with the current password, set a new one
 * (with live strength + requirement feedback), then submit it.
 */
@Composable
fun ChangePasswordScreen(
    onBack: () -> Unit,
    viewModel: ChangePasswordViewModel = hiltViewModel(),
) {
    // Every composable here reads its palette from LocalColors, so all colors follow whatever that
    // composition local provides.
    val c = LocalColors.current
    val state by viewModel.uiState.collectAsState()
    // A non-null warning changes how submit behaves: the form's submit goes through the
    // confirmation dialog instead of calling submit directly.
    val warning: SecurityWarning? by viewModel.securityWarning.collectAsState()
    // rememberSaveable keeps the dialog flag across configuration changes, so an open warning
    // dialog stays open after, for example, a rotation.
    var showWarning by rememberSaveable { mutableStateOf(false) }
    val snackbarHostState = remember { SnackbarHostState() }
    // The safe cast yields null for Done or any other state, which makes error null, so the
    // snackbar effect below does nothing outside the form.
    val form = state as? ChangePasswordState.Form
    val error = form?.error

    // The effect is keyed on the error text, so it restarts only when that text changes.
    // showSnackbar suspends until the snackbar is dismissed or times out, which means clearError
    // runs only afterwards. If a new error arrives first, this run is cancelled and its clearError
    // is skipped.
    LaunchedEffect(error) {
        if (error != null) {
            snackbarHostState.showSnackbar(error)
            viewModel.clearError()
        }
    }

    Scaffold(
        topBar = { StepHeader("Change password", onBack) },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = c.background,
    ) { padding ->
        Box(modifier = Modifier.fillMaxSize().padding(padding)) {
            // Any state other than Form or Done renders an empty box. In the Form branch, onSubmit
            // only raises showWarning when a warning exists, and calls submit directly otherwise.
            when (val current = state) {
                is ChangePasswordState.Form -> ChangePasswordForm(
                    form = current,
                    onCurrentChange = viewModel::updateCurrentPassword,
                    onNewChange = viewModel::updatePassword,
                    onConfirmChange = viewModel::updateConfirm,
                    onToggleCurrent = viewModel::toggleCurrentVisibility,
                    onToggleNew = viewModel::togglePasswordVisibility,
                    onSubmit = { if (warning != null) showWarning = true else viewModel.submit() },
                )
                is ChangePasswordState.Done -> SuccessContent(message = current.message, onDone = onBack)
                else -> Unit
            }
        }
    }

    // The dialog needs both the flag and a non-null warning. Confirming lowers the flag before
    // calling submit. Dismissing only lowers the flag.
    if (showWarning) {
        warning?.let {
            SecurityWarningDialog(
                it,
                "Change password",
                { showWarning = false; viewModel.submit() },
                { showWarning = false },
            )
        }
    }
}

/**
 * Wraps caller content in a rounded card with a bold title and a 12dp gap. The content lambda runs
 * inside a Column, so its children stack vertically.
 */
@Composable
fun FormSection(title: String, content: @Composable () -> Unit) {
    val c = LocalColors.current
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        color = c.surface,
        border = BorderStroke(1.dp, c.border.copy(alpha = 0.4f)),
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(
                title,
                color = c.textPrimary,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleSmall,
            )
            Spacer(Modifier.height(12.dp))
            content()
        }
    }
}

/**
 * Centered confirmation panel that shows the message from the Done state. The screen passes onBack
 * as onDone, so the Done button leaves the screen.
 */
@Composable
fun SuccessContent(message: String, onDone: () -> Unit) {
    val c = LocalColors.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(28.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The circular badge is drawn behind the check icon, using the success color at 14% alpha.
        Box(
            modifier = Modifier
                .size(76.dp)
                .clip(CircleShape)
                .background(c.success.copy(alpha = 0.14f)),
            contentAlignment = Alignment.Center,
        ) {
            Icon(Icons.Filled.CheckCircle, contentDescription = null, modifier = Modifier.size(38.dp), tint = c.success)
        }
        Spacer(Modifier.height(18.dp))
        Text(
            "Password changed",
            color = c.textPrimary,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleLarge,
        )
        Spacer(Modifier.height(8.dp))
        Text(
            message,
            color = c.textSecondary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodySmall,
        )
        Spacer(Modifier.height(26.dp))
        Button(
            onClick = onDone,
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            shape = RoundedCornerShape(14.dp),
            colors = ButtonDefaults.buttonColors(containerColor = c.primary, contentColor = c.surface),
        ) {
            Text("Done")
        }
    }
}

/**
 * Single-line password input with a show or hide toggle in the trailing slot. When visible is
 * false, the text is masked with PasswordVisualTransformation. The toggle's content description
 * reads "Hide password" while the text is shown.
 */
@Composable
fun PasswordField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    visible: Boolean,
    onToggle: () -> Unit,
    imeAction: ImeAction,
    error: String? = null,
) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        label = { Text(label) },
        leadingIcon = { Icon(Icons.Filled.Lock, contentDescription = null) },
        trailingIcon = {
            IconButton(onClick = onToggle) {
                Icon(
                    if (visible) Icons.Filled.VisibilityOff else Icons.Filled.Visibility,
                    contentDescription = if (visible) "Hide password" else "Show password",
                )
            }
        },
        supportingText = if (error != null) {
            { Text(error) }
        } else {
            null
        },
        isError = error != null,
        visualTransformation = if (visible) VisualTransformation.None else PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = imeAction),
        singleLine = true,
    )
}

/**
 * Stateless form body. Every value and flag comes from form, and every change goes out through the
 * callbacks, so the view model stays the single source of truth.
 */
@Composable
fun ChangePasswordForm(
    form: ChangePasswordState.Form,
    onCurrentChange: (String) -> Unit,
    onNewChange: (String) -> Unit,
    onConfirmChange: (String) -> Unit,
    onToggleCurrent: () -> Unit,
    onToggleNew: () -> Unit,
    onSubmit: () -> Unit,
) {
    val c = LocalColors.current
    // Computed on each recomposition from the current form. A non-null result disables the submit
    // button and is shown as a hint beneath it.
    val policyError = form.validationError()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        // Each block gets its position index so the entrance animation is staggered.
        Box(modifier = Modifier.staggeredEntrance(0)) {
            ChangePasswordHeader()
        }

        // Indices 0 to 3 run top to bottom, so each block enters after the one above it.
        Box(modifier = Modifier.staggeredEntrance(1)) {
            FormSection(title = "Confirm it's you") {
                PasswordField(
                    value = form.currentPassword,
                    onValueChange = onCurrentChange,
                    label = "Current password",
                    visible = form.showCurrent,
                    onToggle = onToggleCurrent,
                    imeAction = ImeAction.Next,
                )
            }
        }

        Box(modifier = Modifier.staggeredEntrance(2)) {
            FormSection(title = "New password") {
                PasswordField(
                    value = form.newPassword,
                    onValueChange = onNewChange,
                    label = "New password",
                    visible = form.showNew,
                    onToggle = onToggleNew,
                    imeAction = ImeAction.Next,
                )
                Spacer(Modifier.height(10.dp))
                PasswordStrengthBar(form.strength)
                Spacer(Modifier.height(10.dp))
                PasswordRequirements(form)
                Spacer(Modifier.height(10.dp))
                // The confirm field shares showNew and onToggleNew with the new-password field, so
                // one tap shows or hides both fields together.
                PasswordField(
                    value = form.confirmPassword,
                    onValueChange = onConfirmChange,
                    label = "Confirm new password",
                    visible = form.showNew,
                    onToggle = onToggleNew,
                    imeAction = ImeAction.Done,
                )
            }
        }

        Column(modifier = Modifier.staggeredEntrance(3)) {
            // The button is enabled only when there is no policy error and no request in flight.
            // For example, a valid form with isSubmitting true stays disabled, which blocks double
            // submits.
            Button(
                onClick = onSubmit,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp),
                enabled = policyError == null && !form.isSubmitting,
                shape = RoundedCornerShape(14.dp),
                colors = ButtonDefaults.buttonColors(containerColor = c.primary, contentColor = c.surface),
            ) {
                // The spinner replaces the label while submitting. It takes LocalContentColor so
                // it matches the button's current content color.
                if (form.isSubmitting) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(20.dp),
                        color = LocalContentColor.current,
                        strokeWidth = 2.dp,
                    )
                } else {
                    Text("Change password")
                }
            }

            // The hint is hidden during submission, even if a policy error is still present.
            if (policyError != null && !form.isSubmitting) {
                Spacer(Modifier.height(7.dp))
                Text(
                    policyError,
                    modifier = Modifier.fillMaxWidth(),
                    color = c.textSecondary,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }
        Spacer(Modifier.height(8.dp))
    }
}

@Composable
fun RequirementRow(label: String, met: Boolean) {
    val c = LocalColors.current
    // The color animates between the success and secondary colors when met flips. The icon and the
    // label share this tint, so they change together.
    val tint by animateColorAsState(if (met) c.success else c.textSecondary, label = "requirementTint")
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(
            if (met) Icons.Filled.CheckCircle else Icons.Filled.Close,
            contentDescription = null,
            modifier = Modifier.size(14.dp),
            tint = tint,
        )
        Spacer(Modifier.width(7.dp))
        Text(label, color = tint, style = MaterialTheme.typography.labelSmall)
    }
}

@Composable
fun PasswordRequirements(form: ChangePasswordState.Form) {
    Column(verticalArrangement = Arrangement.spacedBy(5.dp)) {
        // Length is checked directly on the new password. For example, "abc1234" has 7 characters
        // and shows the unmet Close icon, while "abc12345" meets this rule.
        RequirementRow("At least 8 characters", form.newPassword.length >= 8)
        RequirementRow("Contains a letter", form.hasLetter())
        RequirementRow("Contains a number", form.hasDigit())
    }
}

@Composable
fun ChangePasswordHeader() {
    val c = LocalColors.current
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(18.dp),
        color = c.surfaceVariant,
        border = BorderStroke(1.dp, c.border),
    ) {
        Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Filled.Lock, contentDescription = null, tint = c.primary)
            Spacer(Modifier.width(12.dp))
            Text("Change password", color = c.textPrimary, style = MaterialTheme.typography.titleMedium)
        }
    }
}

/**
 * Maps each strength value to a label, a color and a fill fraction. None maps to an empty label
 * and zero fill, so only the grey track and the "Password strength" caption show.
 */
@Composable
fun PasswordStrengthBar(progress: PasswordStrength) {
    val c = LocalColors.current
    val (label, color, fraction) = when (progress) {
        PasswordStrength.None -> Triple("", c.textSecondary, 0f)
        PasswordStrength.Weak -> Triple("Weak", c.warning, 0.33f)
        PasswordStrength.Good -> Triple("Good", c.accent, 0.66f)
        PasswordStrength.Strong -> Triple("Strong", c.success, 1f)
    }
    // Both the fill and the color animate from their previous values. For example, moving from
    // Weak to Good slides the fill from 0.33 to 0.66 of the track and blends the warning color
    // into the accent color.
    val fill by animateFloatAsState(fraction, label = "strengthFill")
    val tint by animateColorAsState(color, label = "strengthTint")
    Column {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                "Password strength",
                modifier = Modifier.weight(1f),
                color = c.textSecondary,
                style = MaterialTheme.typography.labelSmall,
            )
            Text(label, color = tint, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.labelSmall)
        }
        Spacer(Modifier.height(6.dp))
        // The 5dp track is the secondary color at 15% alpha. The inner bar takes fill as a
        // fraction of the track width and the track's full height, clipped to the same rounded
        // shape.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(5.dp)
                .clip(RoundedCornerShape(3.dp))
                .background(c.textSecondary.copy(alpha = 0.15f)),
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth(fill)
                    .fillMaxHeight()
                    .clip(RoundedCornerShape(3.dp))
                    .background(tint),
            )
        }
    }
}
