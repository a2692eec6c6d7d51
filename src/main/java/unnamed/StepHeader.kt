/*
 * Draws a full-width top bar in the surface colour with a back arrow and a semibold title,
 * starting below the status bar.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** A screen's top bar under the status bar: the back arrow and the title. */
@Composable
fun StepHeader(title: String, onBack: () -> Unit) {
    val c = LocalColors.current
    // The background is applied before statusBarsPadding, so the surface colour also fills the
    // area behind the status bar while the content sits below it.
    Row(
        Modifier.fillMaxWidth().background(c.surface).statusBarsPadding().padding(horizontal = 4.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = onBack) {
            // The AutoMirrored arrow flips to point right in right-to-left layouts, and the Back
            // description names the button for screen readers.
            Icon(Icons.AutoMirrored.Rounded.ArrowBack, contentDescription = "Back", tint = c.textPrimary)
        }
        Text(title, color = c.textPrimary, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
    }
}
