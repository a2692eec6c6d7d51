/*
 * Lays out a back button and a bold title in one row. Its colours come from LocalColors, which
 * AppThemeContent provides, and its text style comes from MaterialTheme.
 */
package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** The top bar of a screen reached from another one: a back arrow and the screen's title. */
@Composable
fun BackTopBar(onBack: () -> Unit, title: String = "") {
    val colors = LocalColors.current
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Tapping runs only the caller's onBack; the bar does not navigate by itself.
        IconButton(onClick = onBack) {
            // The auto-mirrored arrow flips in right-to-left layouts; screen readers read "Back".
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back", tint = colors.textPrimary)
        }
        // With the default empty title, only the arrow shows.
        Text(title, color = colors.textPrimary, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
    }
}
