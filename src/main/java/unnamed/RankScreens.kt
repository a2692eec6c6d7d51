/*
 * Shows a rank ladder and lets the user claim tiers. CelebrationDialog collects the view model's
 * state and renders only its Content form. That content feeds TierPicker, whose rows send the
 * tapped tier string to viewModel::claim. Success and error messages are shown as snackbars, then
 * cleared through clearMessages. A non-null justClaimed opens the RankActionButton dialog, which
 * calls dismissCelebration. The remaining composables are layout pieces that take their colors
 * from LocalColors.
 */
package unnamed

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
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
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import com.app.beenoor.data.network.models.RankLadder
import com.app.beenoor.data.network.models.RankTierRow

// Dialog celebrating a freshly claimed tier; dismissing it calls onClick.
@Composable
fun RankActionButton(text: String, onClick: () -> Unit) {
    val colors = LocalColors.current
    // Both a tap outside or back press and the OK button call the same onClick, so either path
    // dismisses the dialog.
    Dialog(onDismissRequest = onClick) {
        Surface(shape = RoundedCornerShape(20.dp), color = colors.surface) {
            Column(Modifier.padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Text(text, color = colors.textPrimary)
                TextButton(onClick = onClick) { Text("OK", color = colors.accent) }
            }
        }
    }
}

@Composable
fun TierPicker(ladder: RankLadder, selected: String, onSelect: (String) -> Unit) {
    // The hero card is always the first list item, and a row for each tier follows it. Tier
    // strings serve as lazy keys, so they must be unique within ladder.tiers, or LazyColumn
    // rejects the duplicate key.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        item { RankHeroCard(ladder) }
        items(ladder.tiers, key = { it.tier }) { row ->
            RankTierRowItem(row, selected == row.tier) { onSelect(row.tier) }
        }
    }
}

@Composable
fun RankTierRowItem(row: RankTierRow, selected: Boolean, onClick: () -> Unit) {
    val colors = LocalColors.current
    // Claimed is checked before claimable, so a row with both flags set gets the success color.
    val statusColor = if (row.claimed) colors.success else if (row.claimable) colors.accent else colors.textSecondary
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        color = if (row.claimable) colors.accent.copy(alpha = 0.06f) else colors.surface,
        border = BorderStroke(
            if (row.claimable) 1.5.dp else 1.dp,
            if (row.claimable) colors.accent.copy(alpha = 0.55f) else colors.border.copy(alpha = 0.3f),
        ),
    ) {
        Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(row.tier, color = statusColor, modifier = Modifier.weight(1f))
            // Only claimable rows get a Claim button. It is disabled while this row's tier equals
            // the selected string, which CelebrationDialog fills from claiming, so a tier already
            // being claimed cannot be tapped again.
            if (row.claimable) {
                TextButton(onClick = onClick, enabled = !selected) { Text("Claim", color = colors.accent) }
            }
        }
    }
}

@Composable
fun CelebrationDialog(onDismiss: () -> Unit, viewModel: RankRewardViewModel = hiltViewModel()) {
    val state by viewModel.state.collectAsState()
    val colors = LocalColors.current
    val snackbarHostState = remember { SnackbarHostState() }
    // Any state other than Content leaves messages, the celebration dialog and the list all
    // absent.
    val content = state as? RankLadderState.Content
    val successMsg = content?.successMessage
    val errorMsg = content?.error
    // The effect is keyed on both message values, so a change to either cancels any running
    // snackbar coroutine and starts a new one. showSnackbar suspends until the snackbar goes away,
    // and only then does clearMessages run. When both messages are set, the success message wins.
    LaunchedEffect(successMsg, errorMsg) {
        val message = content?.successMessage ?: content?.error ?: return@LaunchedEffect
        snackbarHostState.showSnackbar(message)
        viewModel.clearMessages()
    }
    val justClaimed = content?.justClaimed
    // The dialog stays over the screen for as long as the state's justClaimed is non-null.
    if (justClaimed != null) {
        RankActionButton(justClaimed, viewModel::dismissCelebration)
    }
    Scaffold(
        topBar = {
            IconButton(onClick = onDismiss) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = colors.background,
    ) { padding ->
        val current = state as? RankLadderState.Content
        if (current != null) {
            Box(Modifier.padding(padding)) {
                // A null claiming value becomes a string, so TierPicker always gets something to
                // compare against each row's tier.
                TierPicker(current.ladder, current.claiming.orEmpty(), viewModel::claim)
            }
        }
    }
}

@Composable
fun RankHeroCard(ladder: RankLadder) {
    val colors = LocalColors.current
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(20.dp),
        color = colors.surfaceVariant,
        border = BorderStroke(1.dp, colors.border),
    ) {
        Column(Modifier.padding(16.dp)) {
            Text(ladder.name, color = colors.border)
            // The tier and points come from the extension properties below, not from stored
            // fields.
            Text("Tier ${ladder.current_tier} · ${ladder.current_points} points", color = colors.textPrimary)
            Text(ladder.current_tier, color = colors.textPrimary)
        }
    }
}

// The hero card's fields, read from the ladder: the highest reached tier and the team investment.
private val RankLadder.reachedRow: RankTierRow? get() = tiers.lastOrNull { it.reached }
/**
 * reachedRow takes the last reached tier in list order, so it is the highest tier only when tiers
 * are ordered from lowest to highest. If no tier is reached, the label falls back to "No rank yet"
 * and the tier to an empty string.
 */
private val RankLadder.name: String get() = reachedRow?.label ?: "No rank yet"
private val RankLadder.current_tier: String get() = reachedRow?.tier.orEmpty()
/**
 * Points are the ladder's investment written with toPlainString, so no exponent notation appears
 * in the text.
 */
private val RankLadder.current_points: String get() = investment.toPlainString()

@Composable
fun HowRanksWork() {
    val colors = LocalColors.current
    // The section is a bold small heading, a bordered full-width card and a footnote, with 10 dp
    // gaps between them.
    Column(Modifier.padding(top = 6.dp)) {
        Text(
            "HOW RANKS WORK",
            color = colors.textSecondary,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.labelSmall,
        )
        Spacer(Modifier.height(10.dp))
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(16.dp),
            color = colors.surface,
            border = BorderStroke(1.dp, colors.border.copy(alpha = 0.35f)),
        ) {}
        Spacer(Modifier.height(10.dp))
        Text(
            "Passed several milestones at once? Each one is claimed separately, and none of them expire.",
            modifier = Modifier.padding(horizontal = 4.dp),
            color = colors.textSecondary,
            lineHeight = 16.sp,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}

// Thin divider line, indented past the stat icons.
@Composable
fun Pager() {
    val colors = LocalColors.current
    // The 42 dp start inset equals ProgressStat's 30 dp icon box plus its 12 dp spacer, so the
    // line starts under the stat text column.
    Box(
        Modifier.padding(start = 42.dp, top = 12.dp, bottom = 12.dp).fillMaxWidth().height(1.dp)
            .background(colors.border.copy(alpha = 0.25f))
    )
}

@Composable
fun RankProgressBar(color: Color, progress: Float) {
    val colors = LocalColors.current
    // Progress is clamped before animating, so 1.4 fills the whole track and -0.2 shows it empty.
    // Each change animates over 350 ms.
    val animated by animateFloatAsState(progress.coerceIn(0f, 1f), tween(350), label = "rankProgress")
    // The outer box is the track in the caller's color, and the inner gradient box fills the
    // animated fraction of its width.
    Box(Modifier.fillMaxWidth().height(7.dp).clip(RoundedCornerShape(4.dp)).background(color)) {
        Box(
            Modifier.fillMaxWidth(animated).height(7.dp).clip(RoundedCornerShape(4.dp))
                .background(Brush.horizontalGradient(listOf(colors.accent, colors.accent.copy(alpha = 0.75f))))
        )
    }
}

@Composable
fun ProgressStat(icon: ImageVector, label: String, value: String) {
    val colors = LocalColors.current
    Row(verticalAlignment = Alignment.CenterVertically) {
        // A 30 dp tinted badge with rounded corners centers a 16 dp accent icon.
        Box(
            Modifier.size(30.dp).background(colors.accent.copy(alpha = 0.12f), RoundedCornerShape(9.dp)),
            contentAlignment = Alignment.Center,
        ) {
            Icon(icon, contentDescription = null, modifier = Modifier.size(16.dp), tint = colors.accent)
        }
        Spacer(Modifier.width(12.dp))
        // Weight 1 gives the label and value column all the row width left after the badge and
        // spacer.
        Column(Modifier.weight(1f)) {
            Text(
                label,
                color = colors.textPrimary,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.bodySmall,
            )
            Spacer(Modifier.height(3.dp))
            Text(
                value,
                color = colors.textSecondary,
                lineHeight = 16.sp,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}
