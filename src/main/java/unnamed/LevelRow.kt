/*
 * Draws one row per level summary: a round badge with the level number, next to two lines of what
 * that level pays. Content is the composable. The content function takes a composer and changed
 * flags, and only runs Content through composer.call.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.app.beenoor.data.network.models.LevelSummary

/** One level of the levels card: its number on a badge and what it pays (bonus, commission, daily share). */
object LevelRow {
    @Composable
    fun Content(summary: LevelSummary) {
        val colors = LocalColors.current
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
            // A 28dp circle filled with the accent color at 15% alpha, with the level's number
            // centered in it.
            Box(Modifier.size(28.dp).background(colors.accent.copy(alpha = 0.15f), CircleShape), contentAlignment = Alignment.Center) {
                Text("L${summary.level}", color = colors.accent, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelSmall)
            }
            // Weight 1 gives the text column all the width the badge does not use.
            Column(Modifier.weight(1f)) {
                Text(
                    "Rs ${summary.bonusPerActivation.toPlainString()} per activation", color = colors.textPrimary,
                    fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.bodySmall,
                )
                // Both rates are printed as stored with a percent sign after them. Nothing here
                // scales them, so a stored 5 reads as "5%".
                Text(
                    "${summary.commissionRate}% commission · ${summary.dailyProfitRate}% daily profit share",
                    color = colors.textSecondary, style = MaterialTheme.typography.labelSmall,
                )
            }
        }
    }

    /** The row in the compiled form its caller uses. */
    fun content(summary: LevelSummary, composer: Composer, changed: Int) = composer.call { Content(summary) }
}
