/*
 * Renders colony status in two forms: a full card with the colony code, a status chip and a
 * countdown panel, and a compact single row showing either a profit-due state or the payout time.
 * Both split the caller's secondsLeft into hours, minutes and seconds by integer division. Nothing
 * here counts down, so the caller must recompose with a new value each second. Colors come from
 * the passed RankColors, except the fixed translucent white label.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.app.beenoor.data.network.models.ColonyDetails
import com.app.beenoor.data.network.models.UserColonyDetails
import java.util.Locale

/**
 * The card is laid out in two parts: a header row whose badge-and-code group and status chip are
 * pushed apart by SpaceBetween, then the countdown surface below it.
 */
@Composable
private fun ActiveColonyContent(
    details: ColonyDetails,
    colors: RankColors,
    secondsLeft: Long,
) {
    Column(modifier = Modifier.padding(14.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconBadge(color = colors.accent, size = 30.dp) {
                    ColonyBadgeIcon(colors)
                }

                Spacer(modifier = Modifier.width(10.dp))

                Column {
                    Text(
                        text = details.code,
                        color = colors.textPrimary,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleMedium,
                    )

                    Text(
                        text = "Active Colony",
                        color = colors.textSecondary,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
            }

            Surface(
                shape = RoundedCornerShape(7.dp),
                color = colors.highlight.copy(alpha = 0.12f),
            ) {
                ColonyStatusLabel(details, colors)
            }
        }

        Spacer(modifier = Modifier.height(12.dp))

        // For 3725 seconds: 3725 / 3600 = 1 hour, 125 / 60 = 2 minutes, and 3725 % 60 = 5 seconds;
        // formatting is left to PayoutCountdown.
        val hours = secondsLeft / 3600
        val minutes = (secondsLeft % 3600) / 60
        val seconds = secondsLeft % 60

        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(11.dp),
            color = colors.cardBackground,
        ) {
            PayoutCountdown(hours, minutes, seconds, colors)
        }
    }
}

@Composable
fun ColonyDetailsContent(
    details: UserColonyDetails,
    colors: RankColors,
    secondsLeft: Long,
) {
    Row(
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 11.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon switches on the same isProfitDue flag as both texts, so the row's three parts
        // always agree.
        Icon(
            imageVector = if (details.isProfitDue) ProfitDueIcon.icon() else ComposeMeIcon.icon(),
            contentDescription = null,
            tint = colors.accent,
            modifier = Modifier.size(16.dp),
        )

        Spacer(modifier = Modifier.width(8.dp))

        // weight(1f) lets the label take up the spare width, which pushes the time text to the
        // right edge.
        Text(
            text = if (details.isProfitDue) "Profit due" else "Next payout in",
            color = Color.White.copy(alpha = 0.72f),
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.labelMedium,
        )

        // When profit is due, the countdown is replaced by a fixed word and secondsLeft is
        // ignored.
        Text(
            text = if (details.isProfitDue) {
                "Processing"
            } else {
                val hours = secondsLeft / 3600
                val minutes = (secondsLeft % 3600) / 60
                val seconds = secondsLeft % 60
                // Locale.ROOT keeps ASCII digits whatever the device locale is, so 3725 renders as
                // 01:02:05; hours above 99 grow past two digits.
                String.format(Locale.ROOT, "%02d:%02d:%02d", hours, minutes, seconds)
            },
            color = colors.accent,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium,
        )
    }
}
