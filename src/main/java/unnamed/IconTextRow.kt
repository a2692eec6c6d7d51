/*
 * Draws an icon, title and subtitle row in the theme colours from LocalColors. It is also offered
 * as a function taking an explicit Composer and changed flags, which calls the composable through
 * composer.call.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** An empty-state line: [icon] on a badge, a bold [title] and the [subtitle] under it. */
@Composable
fun IconTextRow(icon: ImageVector, title: String, subtitle: String) {
    val colors = LocalColors.current
    // The 16 dp vertical padding spaces the empty state, and CenterVertically keeps the badge
    // level with a two-line text block.
    Row(
        Modifier.fillMaxWidth().padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        CircleBadge(colors.accent, Modifier, 40f, false) { Icon(icon, contentDescription = null) }
        // Weighted so the text takes the width left after the badge and the 12 dp gap; long text
        // wraps instead of pushing the badge off the row.
        Column(Modifier.weight(1f)) {
            Text(title, color = colors.textPrimary, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.bodyMedium)
            Text(subtitle, color = colors.textSecondary, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/** IconTextRow in the compiled form its callers use. */
@JvmName("iconTextRowCall")
fun IconTextRow(icon: ImageVector, title: String, subtitle: String, composer: Composer, changed: Int) =
    composer.call { IconTextRow(icon, title, subtitle) }
