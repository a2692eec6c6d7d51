/*
 * Shows the sign-in form. The identifier and password are kept in rememberSaveable, so they
 * survive activity recreation, while the show-password flag is plain remembered state. The submit
 * button calls signIn. SignInViewModel's state then drives the rest of the screen: loading
 * disables the fields and button and shows a spinner, and a non-null error shows a banner. When
 * isSignedIn turns true, a launched effect moves to the dashboard. The layout is a colored header
 * with a card pulled up 24dp so it overlaps the header's bottom.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Person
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

/**
 * The login route: identifier (email or username) and password. Once signed in, the dashboard
 * replaces this screen so Back does not return to it.
 */
@Composable
fun LoginScreen(navController: NavController, viewModel: SignInViewModel = hiltViewModel()) {
    // Collecting the view model's state recomposes the form on every emission.
    val state by viewModel.state.collectAsState()
    // Every color on this screen comes from this rank palette, not from the Material theme.
    val rk = LocalRankColors.current
    var identifier by rememberSaveable { mutableStateOf("") }
    var password by rememberSaveable { mutableStateOf("") }
    // Plain remember, so after rotation the password is hidden again while the typed text stays.
    var visible by remember { mutableStateOf(false) }

    // The effect restarts only when isSignedIn changes. It also runs on first composition, so a
    // state that is already signed in leaves at once.
    LaunchedEffect(state.isSignedIn) {
        if (state.isSignedIn) {
            // Removing the login entry itself (inclusive) leaves the dashboard as the root of this
            // part of the stack.
            navController.navigate(Route.Dashboard.route) { popUpTo(Route.Login.route) { inclusive = true } }
        }
    }

    // The inset paddings come after verticalScroll, so they pad the scrolling content. The card
    // can then be scrolled clear of the keyboard and the navigation bar.
    Column(
        Modifier.fillMaxSize().background(rk.background).verticalScroll(rememberScrollState())
            .navigationBarsPadding().imePadding(),
    ) {
        // The header; the card below overlaps its bottom.
        Column(
            Modifier.fillMaxWidth().background(rk.header).windowInsetsPadding(WindowInsets.statusBars)
                .padding(start = 24.dp, end = 24.dp, top = 40.dp, bottom = 44.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The header pads itself for the status bar inside its own background, so its color
            // also fills the area behind the status bar.
            Text(
                "Welcome back",
                style = MaterialTheme.typography.headlineSmall,
                color = Color.White,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(6.dp))
            Text(
                "Sign in to your account.",
                style = MaterialTheme.typography.bodyMedium,
                color = Color.White.copy(alpha = 0.72f),
                textAlign = TextAlign.Center,
            )
        }
        // Offset moves only where the card is drawn, not its layout slot. It covers 24dp of the
        // header's 44dp bottom padding and leaves 24dp of empty space below itself.
        Surface(
            Modifier.fillMaxWidth().padding(horizontal = 16.dp).offset(y = (-24).dp),
            shape = RoundedCornerShape(24.dp),
            color = rk.surface,
            border = BorderStroke(1.dp, rk.border),
        ) {
            Column(Modifier.padding(20.dp)) {
                // One color set shared by both fields, so they look the same when focused or
                // unfocused.
                val colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = rk.content,
                    unfocusedTextColor = rk.content,
                    unfocusedBorderColor = rk.border,
                    errorBorderColor = rk.error,
                    focusedBorderColor = rk.primary,
                )
                // Disabled during a request, so the identifier cannot change while signIn runs.
                OutlinedTextField(
                    value = identifier,
                    onValueChange = { identifier = it },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !state.isLoading,
                    label = { Text("Email or username") },
                    leadingIcon = { Icon(Icons.Default.Person, contentDescription = null, tint = rk.textSecondary) },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                    singleLine = true,
                    shape = RoundedCornerShape(14.dp),
                    colors = colors,
                )
                Spacer(Modifier.height(12.dp))
                // The visible flag picks both the mask and the trailing icon.
                // PasswordVisualTransformation replaces every character with a bullet only on
                // screen; the stored text stays as typed.
                OutlinedTextField(
                    value = password,
                    onValueChange = { password = it },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !state.isLoading,
                    label = { Text("Password") },
                    leadingIcon = { Icon(Icons.Default.Lock, contentDescription = null, tint = rk.textSecondary) },
                    trailingIcon = {
                        IconButton(onClick = { visible = !visible }) {
                            // The icon shows the action a tap will take: the crossed eye while the
                            // password is shown.
                            Icon(
                                if (visible) Icons.Default.VisibilityOff else Icons.Default.Visibility,
                                contentDescription = if (visible) "Hide password" else "Show password",
                                tint = rk.textSecondary,
                            )
                        }
                    },
                    visualTransformation = if (visible) VisualTransformation.None else PasswordVisualTransformation(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                    singleLine = true,
                    shape = RoundedCornerShape(14.dp),
                    colors = colors,
                )
                // The banner exists only while state.error is non-null, and its text comes
                // straight from the view model.
                state.error?.let { error ->
                    Spacer(Modifier.height(16.dp))
                    // A light tint of the error color at 8% with a 25% border, so the message
                    // stands apart from the card.
                    Surface(
                        Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(14.dp),
                        color = rk.error.copy(alpha = 0.08f),
                        border = BorderStroke(1.dp, rk.error.copy(alpha = 0.25f)),
                    ) {
                        Text(error, Modifier.padding(14.dp), style = MaterialTheme.typography.bodySmall, color = rk.error)
                    }
                }
                Spacer(Modifier.height(20.dp))
                // The app does not check for empty fields; the server refuses them with its
                // message.
                Button(
                    onClick = { viewModel.signIn(identifier, password) },
                    modifier = Modifier.fillMaxWidth().height(50.dp),
                    enabled = !state.isLoading,
                    shape = RoundedCornerShape(14.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = rk.primary,
                        contentColor = rk.surface,
                        disabledContainerColor = rk.primary.copy(alpha = 0.45f),
                        disabledContentColor = rk.surface.copy(alpha = 0.7f),
                    ),
                ) {
                    // While loading, the spinner takes the label's place. The button is disabled
                    // then, so repeated taps cannot start a second signIn.
                    if (state.isLoading) {
                        // Its color is given directly as rk.surface, so the disabled content color
                        // does not fade it.
                        CircularProgressIndicator(Modifier.size(20.dp), color = rk.surface, strokeWidth = 2.dp)
                    } else {
                        Text("Sign in", fontWeight = FontWeight.SemiBold)
                    }
                }
                Spacer(Modifier.height(4.dp))
                Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    // Pushed on top without popping, so Back returns to this form with the typed
                    // fields restored by rememberSaveable.
                    TextButton(onClick = { navController.navigate(Route.ForgotPassword.route) }) {
                        Text("Forgot password?", color = rk.primary)
                    }
                }
            }
        }
    }
}
