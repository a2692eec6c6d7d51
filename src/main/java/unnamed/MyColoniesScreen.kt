/*
 * Shows the user's colonies, each with a payout countdown and figures, followed by the payout
 * history. MyColoniesScreen collects MyColonyViewModel's stateFlow and branches on Loading, Error
 * and Content. Both the retry and Refresh buttons call loadDashboardImages: retry passes true,
 * Refresh passes false and is disabled while isRefreshing. Content draws a ColonyDetailsItem and a
 * ColonyDetailsFooter for each colony. The countdown appears only for active colonies, using the
 * seconds the state holds for each colony id.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.app.beenoor.data.network.models.ColonyDetails
import com.app.beenoor.data.network.models.ColonyHistoryItem
import com.app.beenoor.data.network.models.UserColonyDetails
import java.util.Locale

/**
 * The colonies owned, each with its payout countdown and figures, then the payouts made; with
 * none owned, the empty-colony card whose button is [onExplore].
 */
@Composable
fun MyColoniesScreen(onExplore: () -> Unit, viewModel: MyColonyViewModel = hiltViewModel()) {
    // Delegating with by recomposes the screen on each state emission. Copying it into current
    // lets the when smart-cast it.
    val state by viewModel.stateFlow.collectAsState()
    val colors = LocalColors.current
    Box(Modifier.fillMaxSize()) {
        when (val current = state) {
            is ColonyState.Loading -> CircularProgressIndicator(Modifier.align(Alignment.Center), color = colors.accent)
            is ColonyState.Error -> Column(Modifier.align(Alignment.Center), horizontalAlignment = Alignment.CenterHorizontally) {
                Text(current.message, color = colors.textSecondary)
                // The error retry passes true to loadDashboardImages; the Refresh button below
                // passes false.
                TextButton(onClick = { viewModel.loadDashboardImages(true) }) { Text("Try again") }
            }
            is ColonyState.Content -> LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(14.dp)) {
                item {
                    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterEnd) {
                        // Disabling the button while isRefreshing keeps a second refresh from
                        // starting before the first ends.
                        TextButton(onClick = { viewModel.loadDashboardImages(false) }, enabled = !current.isRefreshing) { Text("Refresh") }
                    }
                }
                // With no colonies, the empty card's button calls onExplore, and the history
                // section below is skipped.
                if (current.colonies.isEmpty()) {
                    @Suppress("UNCHECKED_CAST")
                    item { (NoColonyContent(colors, onExplore) as @Composable () -> Unit)() }
                }
                // Keys in one LazyColumn must be unique, and the "colony:" prefix keeps colony
                // keys apart from the history rows' plain ids. A colony missing from
                // secondsRemaining counts down from 0.
                items(current.colonies, key = { "colony:${it.id}" }) { colony ->
                    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        ColonyDetailsItem(colony, current.secondsRemaining[colony.id] ?: 0L)
                        ColonyDetailsFooter(colony)
                    }
                }
                if (current.colonies.isNotEmpty()) {
                    item { Text("Payout history", color = colors.textPrimary, fontWeight = FontWeight.Bold) }
                    if (current.history.isEmpty()) item { Text("No payouts yet", color = colors.textSecondary) }
                    // History rows are keyed by their own id, so rows keep their state when the
                    // list changes.
                    items(current.history, key = { it.id }) { ColonyHistoryRow(it) }
                }
            }
        }
    }
}

/** A colony's card: its code and status over the countdown to its next payout. */
@Composable
fun ColonyDetailsItem(details: UserColonyDetails, secondsLeft: Long) {
    val colors = LocalColors.current
    Surface(shape = RoundedCornerShape(18.dp), color = colors.surface, border = BorderStroke(1.dp, colors.border)) {
        Column(Modifier.fillMaxWidth().padding(14.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconBadge(color = colors.accent, size = 30.dp) { Icon(colonyIcon(), null, tint = colors.onAccent, modifier = Modifier.size(16.dp)) }
                Spacer(Modifier.width(10.dp))
                Text(details.code, color = colors.textPrimary, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
                Text(details.statusLabel, color = colors.highlight, style = MaterialTheme.typography.labelMedium)
            }
            // Only active colonies get the dark countdown panel; others show just the code and
            // status row.
            if (details.isActive) {
                Box(Modifier.fillMaxWidth().clip(RoundedCornerShape(11.dp)).background(colors.primaryDark)) {
                    ColonyDetailsContent(details, colors, secondsLeft)
                }
            }
        }
    }
}

/** A colony's figures: what it cost, what it has paid and how many of its cycles have run. */
@Composable
fun ColonyDetailsFooter(details: UserColonyDetails) {
    val colors = LocalColors.current
    Row(Modifier.fillMaxWidth().padding(horizontal = 4.dp), horizontalArrangement = Arrangement.SpaceBetween) {
        // Each pair is drawn as value over label. Cycles reads run over total, for example "3/30".
        for ((label, value) in listOf(
            "Price" to details.price.toPlainString(),
            "Total profit" to details.totalProfit.toPlainString(),
            "Cycles" to "${details.cycleCount}/${details.durationCycles}",
        )) {
            Column {
                Text(value, color = colors.textPrimary, fontWeight = FontWeight.SemiBold)
                Text(label, color = colors.muted, style = MaterialTheme.typography.labelSmall)
            }
        }
    }
}

@Composable
private fun ColonyHistoryRow(item: ColonyHistoryItem) {
    val colors = LocalColors.current
    Row(Modifier.fillMaxWidth().background(colors.surface, RoundedCornerShape(12.dp)).padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            // A null colonyCode leaves just " · cycle n".
            Text("${item.colonyCode.orEmpty()} · cycle ${item.cycleNumber}", color = colors.textPrimary)
            // The processed time is shown when present, otherwise the due time, otherwise nothing.
            Text(item.processedAt ?: item.dueAt.orEmpty(), color = colors.muted, style = MaterialTheme.typography.labelSmall)
        }
        // The amount is always prefixed with "+" and coloured as success; toPlainString avoids
        // scientific notation.
        Text("+" + item.amount.toPlainString(), color = colors.success, fontWeight = FontWeight.Bold)
    }
}

/** The colony mark inside the badge of the dashboard's active colony. */
@Composable
fun ColonyBadgeIcon(colors: RankColors) = Icon(colonyIcon(), null, tint = colors.onAccent, modifier = Modifier.size(16.dp))

/**
 * The status text is drawn small and padded in the highlight colour for the dashboard's colony
 * card.
 */
@Composable
fun ColonyStatusLabel(details: ColonyDetails, colors: RankColors) = Text(
    details.statusLabel,
    color = colors.highlight,
    style = MaterialTheme.typography.labelSmall,
    modifier = Modifier.padding(horizontal = 8.dp, vertical = 3.dp),
)

/** Hours, minutes and seconds to the next payout. */
@Composable
fun PayoutCountdown(hours: Long, minutes: Long, seconds: Long, colors: RankColors) = Row(
    Modifier.fillMaxWidth().padding(12.dp),
    verticalAlignment = Alignment.CenterVertically,
) {
    Text("Next payout in", color = colors.textSecondary, modifier = Modifier.weight(1f))
    // Locale.ROOT keeps the digits ASCII whatever the device language. For example, 1, 5 and 9
    // give "01:05:09". Values of 100 or more print in full, with no clipping.
    Text(String.format(Locale.ROOT, "%02d:%02d:%02d", hours, minutes, seconds), color = colors.accent, fontWeight = FontWeight.Bold)
}
