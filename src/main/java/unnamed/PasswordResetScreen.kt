/*
 * Renders a three-step forgot-password screen driven by the view model's state.
 * ResetPasswordScreen collects the state once and passes it down, so the header (StepContent) and
 * the card body both follow the same `state.step`: email entry, then code plus new password, then
 * a confirmation. Every edit and tap goes straight to a view model method, and the composables
 * keep no reset data of their own; only the password-visibility toggle is held locally. Colours
 * come from LocalRankColors throughout. ActionButton, ErrorText, InfoText and fieldColors give the
 * buttons, messages and fields one look across the steps.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel

/**
 * Forgot-password flow: ask for the account email, request a reset code, then
 * set a new password with it.
 */
@Composable fun ResetPasswordScreen(
    onBack: () -> Unit,
    onDone: () -> Unit,
    viewModel: PasswordResetViewModel = hiltViewModel(),
) {
    // collectAsState recomposes this screen on every new state, so step, email, busy flag and
    // errors shown below always reflect the latest emission.
    val state by viewModel.state.collectAsState()
    val rk = LocalRankColors.current

    // The outer Box fills the screen with the background colour so areas not covered by the header
    // or card never show through.
    Box(Modifier.fillMaxSize().background(rk.background)) {

        Column(Modifier.fillMaxSize()) {
            // Paints the status bar area in the header colour.
            Box(Modifier.fillMaxWidth().windowInsetsTopHeight(WindowInsets.statusBars).background(rk.header))

            // Scrolling plus navigation-bar and IME padding keep the card and its button reachable
            // when the keyboard opens on a small screen.
            Column(
                Modifier.fillMaxSize().verticalScroll(rememberScrollState()).navigationBarsPadding().imePadding(),
            ) {
                // On the CODE step the back arrow returns to the email step inside the view model
                // instead of leaving; on EMAIL and DONE it calls onBack and exits the screen.
                StepContent(
                    state.step,
                    state.email,
                    onBack = {
                        if (state.step == ResetStep.CODE) viewModel.backToEmail() else onBack()
                    },
                )
                // The card overlaps the bottom of the header.
                Surface(
                    Modifier.fillMaxWidth().padding(horizontal = 16.dp).offset(y = (-24).dp),
                    shape = RoundedCornerShape(24.dp),
                    color = rk.surface,
                    border = BorderStroke(1.dp, rk.border),
                ) {
                    // The card's inner 20dp padding is shared by all three step bodies, so they
                    // add no horizontal padding of their own.
                    Column(Modifier.padding(20.dp)) {
                        // Only the card body changes per step; the header text and icon are chosen
                        // separately in StepContent from the same step value, so a new ResetStep
                        // needs branches in both places.
                        when (state.step) {
                            ResetStep.EMAIL -> EmailEntryContent(state, viewModel)
                            ResetStep.CODE -> NewPasswordContent(state, viewModel)
                            // The DONE body only needs onDone, since it neither reads nor changes
                            // reset state.
                            ResetStep.DONE -> PasswordChangedContent(onDone)
                        }
                    }
                }
                // Offset moves the card up without shrinking its measured height, so this spacer
                // adds to the gap the offset already leaves below the card.
                Spacer(Modifier.height(24.dp))
            }
        }
    }
}

/**
 * Draws the coloured header above the card. The 44dp bottom padding minus the card's 24dp upward
 * offset leaves 20dp of header visible below the subtitle.
 */
@Composable
fun StepContent(
    step: ResetStep,
    email: String,
    onBack: () -> Unit,
) {
    val rk = LocalRankColors.current

    Box(Modifier.fillMaxWidth().background(rk.header).padding(bottom = 44.dp)) {
        Column(Modifier.fillMaxWidth()) {
            Row(
                Modifier.fillMaxWidth().padding(start = 4.dp, top = 6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The click behaviour is decided by the caller, which lets the same arrow mean
                // "previous step" or "leave screen".
                IconButton(onClick = onBack) {
                    Icon(Icons.Default.ArrowBack, contentDescription = "Back", tint = Color.White)
                }
            }
            Column(
                Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The badge icon follows the step: a lock while asking for email, an envelope
                // while waiting for the code, a check when finished.
                IconBadge(rk.content, size = 54.dp) {
                    Icon(
                        when (step) {
                            ResetStep.EMAIL -> Icons.Default.Lock
                            ResetStep.CODE -> Icons.Default.Email
                            ResetStep.DONE -> Icons.Default.Check
                        },
                        contentDescription = null,
                        tint = rk.header,
                    )
                }
                Spacer(Modifier.height(12.dp))
                Text(
                    when (step) {
                        ResetStep.EMAIL -> "Forgot password"
                        ResetStep.CODE -> "Check your email"
                        ResetStep.DONE -> "Password changed"
                    },
                    style = MaterialTheme.typography.headlineSmall,
                    color = Color.White,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                )
                Spacer(Modifier.height(6.dp))
                Text(
                    when (step) {
                        ResetStep.EMAIL -> "We will email you a code to set a new one."
                        // The email is inserted exactly as typed, and the wording does not confirm
                        // that an account exists for it.
                        ResetStep.CODE ->
                            "If an account exists for $email, a six digit code is on its way."
                        ResetStep.DONE -> "Sign in with your new password."
                    },
                    style = MaterialTheme.typography.bodyMedium,
                    color = Color.White.copy(alpha = 0.72f),
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}

/**
 * Collects the address and requests a code. While `busy` is true, both the field and the button
 * are disabled, so the email cannot change during a request.
 */
@Composable
fun EmailEntryContent(
    state: ForgotPasswordState,
    viewModel: PasswordResetViewModel,
) {
    val rk = LocalRankColors.current

    Text(
        "Your email address",
        style = MaterialTheme.typography.titleMedium,
        color = rk.text,
        fontWeight = FontWeight.SemiBold,
    )
    Spacer(Modifier.height(4.dp))
    Text(
        "The address you used when your account was created.",
        style = MaterialTheme.typography.bodySmall,
        color = rk.textSecondary,
    )
    Spacer(Modifier.height(20.dp))
    // Every keystroke goes to onEmailChange; the field shows only what the view model stores back
    // in `state.email`.
    OutlinedTextField(
        value = state.email,
        onValueChange = { email -> viewModel.onEmailChange(email) },
        modifier = Modifier.fillMaxWidth(),
        enabled = !state.busy,
        label = { Text("Email") },
        leadingIcon = { Icon(Icons.Default.Email, contentDescription = null, tint = rk.textSecondary) },
        isError = state.emailError != null,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
        singleLine = true,
        shape = RoundedCornerShape(14.dp),
        colors = fieldColors(),
    )
    // A field-level error appears directly under the field, and the field border turns red through
    // isError.
    state.emailError?.let { email -> ErrorText(email) }
    // A general `state.error` appears in the tinted box from InfoText, separate from the field
    // error above it.
    state.error?.let { error -> InfoText(error) }
    Spacer(Modifier.height(20.dp))
    // ActionButton disables itself and shows a spinner while busy, so repeated taps cannot send
    // overlapping requests.
    ActionButton("Send code", busy = state.busy) { viewModel.requestCode() }
}

/**
 * Takes the emailed code and a new password, submits them together, and offers a resend once the
 * countdown in `resendIn` reaches zero.
 */
@Composable
fun NewPasswordContent(
    state: ForgotPasswordState,
    viewModel: PasswordResetViewModel,
) {
    val rk = LocalRankColors.current

    // Visibility is remembered here rather than in the view model. It resets to hidden whenever
    // this body leaves composition, for example after going back to the email step.
    var visible by remember { mutableStateOf(false) }

    // The code field sets no visual transformation, so digits stay readable. The wide letter
    // spacing and centred text space the characters apart.
    OutlinedTextField(
        value = state.code,
        onValueChange = { code -> viewModel.onCodeChange(code) },
        modifier = Modifier.fillMaxWidth(),
        enabled = !state.busy,
        textStyle = MaterialTheme.typography.headlineSmall.copy(
            fontWeight = FontWeight.SemiBold,
            letterSpacing = 8.sp,
            textAlign = TextAlign.Center,
        ),
        label = { Text("Code") },
        isError = state.codeError != null,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
        singleLine = true,
        shape = RoundedCornerShape(14.dp),
        colors = fieldColors(),
    )
    state.codeError?.let { ErrorText(it) }

    Spacer(Modifier.height(14.dp))

    OutlinedTextField(
        value = state.password,
        onValueChange = { password -> viewModel.onPasswordChange(password) },
        modifier = Modifier.fillMaxWidth(),
        enabled = !state.busy,
        label = { Text("New password") },
        leadingIcon = { Icon(Icons.Default.Lock, contentDescription = null, tint = rk.textSecondary) },
        trailingIcon = {
            IconButton(onClick = { visible = !visible }) {
                Icon(
                    if (visible) Icons.Default.VisibilityOff else Icons.Default.Visibility,
                    contentDescription = null,
                    tint = rk.textSecondary,
                )
            }
        },
        isError = state.passwordError != null,
        visualTransformation = if (visible) VisualTransformation.None else PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
        singleLine = true,
        shape = RoundedCornerShape(14.dp),
        colors = fieldColors(),
    )
    state.passwordError?.let { ErrorText(it) }

    // Request-level errors, for example from submitting, appear once here below the field errors.
    state.error?.let { InfoText(it) }
    Spacer(Modifier.height(20.dp))
        // Submission is left to submitNewPassword; the code and password are read from view model
        // state, not passed in.
        ActionButton("Change password", busy = state.busy) { viewModel.submitNewPassword() }
        Spacer(Modifier.height(14.dp))

    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A positive `resendIn` shows a countdown. For example, 30 gives "Send another code in
        // 30s". At zero or below the resend button appears instead.
        if (state.resendIn > 0) {
            Text(
                "Send another code in ${state.resendIn}s",
                style = MaterialTheme.typography.bodySmall,
                color = rk.textSecondary,
            )
        } else {
            // Resend reuses requestCode from the email step and is disabled while any request is
            // busy.
            TextButton(onClick = { viewModel.requestCode() }, enabled = !state.busy) {
                Text("Resend code", color = rk.primary)
            }
        }
    }

    Spacer(Modifier.height(4.dp))
    // The expiry notice is fixed text and does not read any timer from state.
    Text(
        "The code expires 15 minutes after it is sent.",
        Modifier.fillMaxWidth(),
        style = MaterialTheme.typography.labelSmall,
        color = rk.textSecondary,
        textAlign = TextAlign.Center,
    )

}
/**
 * Shown after a successful change. Its only action calls onDone, with busy fixed to false so the
 * button is always enabled.
 */
@Composable fun PasswordChangedContent(
    onDone: () -> Unit,
) {
    val rk = LocalRankColors.current

    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // A circle clipped before its background gets a tinted disc at 14% alpha, with the check
        // icon centred inside.
        Box(
            modifier = Modifier.size(56.dp).clip(CircleShape)
                .background(rk.success.copy(alpha = 0.14f)),

            contentAlignment = Alignment.Center,
        ) {
            Icon(Icons.Default.Check, contentDescription = null, modifier = Modifier.size(28.dp), tint = rk.success)
        }
        Spacer(Modifier.height(14.dp))
        Text(
            "All set",
            style = MaterialTheme.typography.titleMedium,
            color = rk.text,
            fontWeight = FontWeight.SemiBold,
        )
        Spacer(Modifier.height(6.dp))
        Text(
            "Your password has been changed, and you have been signed out everywhere else.",
            style = MaterialTheme.typography.bodySmall,
            color = rk.textSecondary,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(22.dp))
        ActionButton("Back to sign in", busy = false, onClick = onDone)
    }
}

/**
 * Emits a 6dp spacer and the message into whatever Column calls it, so it sits just under the
 * preceding field.
 */
@Composable fun ErrorText(text: String) {
    val rk = LocalRankColors.current

    Spacer(Modifier.height(6.dp))
    Text(text, style = MaterialTheme.typography.bodySmall, color = rk.error)
}

/**
 * Shows a message in a full-width box tinted from the error colour: an 8% alpha fill and a 25%
 * alpha border. A 16dp gap separates it from the content above.
 */
@Composable fun InfoText(text: String) {
    val rk = LocalRankColors.current
    Spacer(Modifier.height(16.dp))
    Surface(
        Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(14.dp),
        color = rk.error.copy(alpha = 0.08f),
        border = BorderStroke(1.dp, rk.error.copy(alpha = 0.25f)),
    ) {
        Text(text, Modifier.padding(14.dp), style = MaterialTheme.typography.bodySmall, color = rk.error)
    }
}

/**
 * A full-width 50dp button. While busy it is disabled and swaps the label for a 20dp spinner, so
 * its size does not jump between states.
 */
@Composable fun ActionButton(label: String, busy: Boolean, onClick: () -> Unit) {
    val rk = LocalRankColors.current
    Button(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().height(50.dp),
        enabled = !busy,
        shape = RoundedCornerShape(14.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = rk.primary,
            contentColor = rk.surface,
            disabledContainerColor = rk.primary.copy(alpha = 0.45f),
            disabledContentColor = rk.surface.copy(alpha = 0.7f),
        ),
    ) {
        if (busy) {
            CircularProgressIndicator(Modifier.size(20.dp), color = rk.surface, strokeWidth = 2.dp)
        } else {
            Text(label, fontWeight = FontWeight.SemiBold)
        }
    }
}




/**
 * Composable only because it reads LocalRankColors. It overrides text and border colours and
 * leaves every other field colour at the OutlinedTextFieldDefaults values.
 */
@Composable
fun fieldColors(): TextFieldColors {
    val rk = LocalRankColors.current
    return OutlinedTextFieldDefaults.colors(
        focusedTextColor = rk.content,
        unfocusedTextColor = rk.content,
        unfocusedBorderColor = rk.border,
        errorBorderColor = rk.error,
        focusedBorderColor = rk.primary,
    )
}
