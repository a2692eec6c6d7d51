/*
 * Shows a modal warning before an action that pauses withdrawals. It has a warning icon in a
 * tinted circle, a headline with the pause length, the server's warning text, a confirm button
 * labelled by the caller and a Cancel button. Dismissing the dialog by tapping outside it or
 * pressing back calls onCancel, the same as Cancel. The dialog keeps no state of its own, so
 * whether it shows is up to the caller, which has to stop composing it from onConfirm and
 * onCancel.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Warning
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.app.beenoor.data.network.models.SecurityWarning

/**
 * Asks before an action after which the server pauses withdrawals ([warning] from the config's
 * security_warnings); [buttonLabel] names the action, Cancel closes the dialog.
 */
@Composable
fun SecurityWarningDialog(warning: SecurityWarning, buttonLabel: String, onConfirm: () -> Unit, onCancel: () -> Unit) {
    val c = LocalColors.current
    // onDismissRequest fires on a back press or a tap outside, so both count as a cancel and never
    // as a confirm.
    Dialog(onDismissRequest = onCancel) {
        Surface(shape = RoundedCornerShape(20.dp), color = c.surface) {
            Column(Modifier.padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                // A 56 dp circle in the accent colour at 14 % alpha sits behind a 27 dp icon in
                // the full accent colour.
                Box(Modifier.size(56.dp).background(c.accent.copy(alpha = 0.14f), CircleShape), contentAlignment = Alignment.Center) {
                    Icon(Icons.Rounded.Warning, contentDescription = null, modifier = Modifier.size(27.dp), tint = c.accent)
                }
                Spacer(Modifier.height(16.dp))
                // Zero or negative hours give the headline without a count.
                Text(
                    if (warning.hours > 0) "Withdrawals pause for ${warning.hours} hours" else "Withdrawals will be paused",
                    color = c.titleText,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    lineHeight = 25.sp,
                    style = MaterialTheme.typography.titleMedium,
                )
                Spacer(Modifier.height(10.dp))
                Text(
                    warning.warning,
                    color = c.bodyText,
                    textAlign = TextAlign.Center,
                    lineHeight = 20.sp,
                    style = MaterialTheme.typography.bodyMedium,
                )
                // A 22 dp gap separates the message from the buttons, wider than the 16 and 10 dp
                // gaps above.
                Spacer(Modifier.height(22.dp))
                // The full-width confirm button uses the theme's button colours. The dialog does
                // not close itself here; onConfirm decides what happens next.
                Button(
                    onClick = onConfirm,
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(14.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = c.buttonContainer, contentColor = c.buttonContent),
                ) { Text(buttonLabel) }
                Spacer(Modifier.height(4.dp))
                // Cancel uses the secondary text colour, so the confirm button stays the only
                // emphasised action.
                TextButton(onClick = onCancel, modifier = Modifier.fillMaxWidth()) { Text("Cancel", color = c.textSecondary) }
            }
        }
    }
}
