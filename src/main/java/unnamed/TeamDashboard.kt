/*
 * Draws a team screen in Jetpack Compose: a header with the share of active members, a row of
 * level tabs, share cards for each level, the member list of the chosen level and a pager.
 * renderTeamScreen collects the view model's UI state and its "team" dashboard image and shows a
 * pending error message in a snackbar. It then either hands Loaded state to renderTeamContent or
 * shows the Error message with a retry button. renderTeamContent looks up the members and
 * pagination of the selected level in maps keyed by level number, and sends level picks and page
 * requests back to the view model through callbacks. Colours come from LocalColors.current, and
 * the bars animate whenever their fraction changes.
 */
package unnamed

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.app.beenoor.data.network.models.DashboardImage
import com.app.beenoor.data.network.models.LevelSummary
import com.app.beenoor.data.network.models.ReferralMember
import com.app.beenoor.data.network.models.TeamDetailData
import java.math.BigDecimal

@Composable
fun renderActiveProgress(activeCount: Int, totalCount: Int) {
    val colors = LocalColors.current
    // A zero total gives 0 rather than dividing by zero; for example, 3 active of 12 gives 0.25,
    // so the label reads "25%" and the bar fills a quarter of its width.
    val fill = if (totalCount > 0) activeCount.toFloat() / totalCount else 0f
    // The animated value drives only the bar, so the percentage text jumps straight to the new
    // number while the bar slides toward it.
    val animatedFill by animateFloatAsState(targetValue = fill, label = "activeFill")
    Column {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = "$activeCount active",
                modifier = Modifier.weight(1f),
                color = colors.highlight,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.labelSmall
            )
            Text(
                text = "${(100f * fill).toInt()}%",
                color = Color.White.copy(alpha = 0.5f),
                style = MaterialTheme.typography.labelSmall
            )
        }
        Spacer(Modifier.height(6.dp))
        // The outer box is the faint track; the inner box is drawn over it with the animated
        // fraction of the track's width.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(5.dp)
                .clip(RoundedCornerShape(3.dp))
                .background(Color.White.copy(alpha = 0.12f))
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth(animatedFill)
                    .fillMaxHeight()
                    .clip(RoundedCornerShape(3.dp))
                    .background(colors.highlight)
            )
        }
    }
}

@Composable
fun renderEmptyLevel(level: Int) {
    val colors = LocalColors.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 34.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .size(58.dp)
                .clip(CircleShape)
                .background(colors.accent.copy(alpha = 0.08f)),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = a72.a(),
                contentDescription = null,
                modifier = Modifier.size(28.dp),
                tint = colors.accent.copy(alpha = 0.5f)
            )
        }
        Spacer(Modifier.height(12.dp))
        Text(
            text = "Nobody at level $level yet",
            color = colors.textPrimary,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.bodyMedium
        )
        Spacer(Modifier.height(5.dp))
        // Level 1 asks the user to invite people; any other level points at the level above, so
        // level 3 reads "your level 2 members".
        Text(
            text = if (level == 1) "Share your invite link to start building your team."
            else "This level fills up as your level ${level - 1} members invite others.",
            modifier = Modifier.padding(horizontal = 32.dp),
            color = colors.textSecondary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelSmall
        )
    }
}

@Composable
fun renderLevelShare(summary: LevelSummary, share: Float) {
    val colors = LocalColors.current
    // Animating the share makes the bar glide when counts change instead of jumping.
    val animatedShare by animateFloatAsState(targetValue = share, label = "levelShare")
    Surface(
        modifier = Modifier.width(168.dp),
        shape = RoundedCornerShape(16.dp),
        color = colors.surface,
        border = BorderStroke(1.dp, colors.border.copy(alpha = 0.4f))
    ) {
        Column(Modifier.padding(14.dp)) {
            Text(
                text = summary.level.toString(),
                color = colors.textPrimary,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleSmall
            )
            Spacer(Modifier.height(4.dp))
            Text(
                text = summary.members.toString(),
                color = colors.textSecondary,
                style = MaterialTheme.typography.labelSmall
            )
            Spacer(Modifier.height(8.dp))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(5.dp)
                    .clip(RoundedCornerShape(3.dp))
                    .background(colors.border.copy(alpha = 0.3f))
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth(animatedShare)
                        .fillMaxHeight()
                        .clip(RoundedCornerShape(3.dp))
                        .background(colors.highlight)
                )
            }
        }
    }
}

@Composable
fun renderAmountRow(label: String, amount: BigDecimal, color: Color) {
    val colors = LocalColors.current
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            color = colors.textSecondary,
            fontSize = 9.5.sp
        )
        Text(
            text = amount.toPlainString(),
            color = color,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            maxLines = 1
        )
    }
}

@Composable
fun renderLevelTab(summary: LevelSummary, selected: Boolean, onClick: () -> Unit) {
    val colors = LocalColors.current
    val background by animateColorAsState(
        targetValue = if (selected) colors.brand else colors.surface,
        label = "tabBackground"
    )
    val contentColor by animateColorAsState(
        targetValue = if (selected) {
            Color.White
        } else if (summary.members > 0) {
            colors.textPrimary
        } else {
            colors.textSecondary.copy(alpha = 0.6f)
        },
        label = "tabContent"
    )
    Surface(
        modifier = Modifier.clickable(onClick = onClick),
        shape = RoundedCornerShape(12.dp),
        color = background,
        border = BorderStroke(
            if (selected) 1.5.dp else 1.dp,
            if (selected) colors.highlight else colors.border.copy(alpha = 0.35f)
        )
    ) {
        Text(
            text = summary.level.toString(),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            color = contentColor,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.SemiBold,
            style = MaterialTheme.typography.labelSmall
        )
    }
}

@Composable
fun renderLevelTabs(levels: List<LevelSummary>, selectedLevel: Int, onLevelSelected: (Int) -> Unit) {
    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Level numbers are the item keys, so each level must appear only once in the list.
        items(levels, key = { it.level }) { summary ->
            renderLevelTab(summary, summary.level == selectedLevel) { onLevelSelected(summary.level) }
        }
    }
}

@Composable
fun renderMemberItem(member: ReferralMember) {
    val colors = LocalColors.current
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        color = colors.surface,
        border = BorderStroke(
            1.dp,
            if (member.isActive) colors.border.copy(alpha = 0.45f) else colors.divider
        )
    ) {
        Row(
            modifier = Modifier.padding(14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .size(8.dp)
                    .clip(CircleShape)
                    .background(if (member.isActive) colors.highlight else colors.divider)
            )
            Spacer(Modifier.width(10.dp))
            Text(
                text = member.name,
                color = colors.textPrimary,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}

@Composable
fun renderTeamScreen(onBack: () -> Unit, viewModel: MyTeamViewModel = hiltViewModel()) {
    val uiState by viewModel.uiState.collectAsState()
    // The image is taken from the dashboard image map under the key "team" and is null when that
    // key is absent.
    val dashboardImage = viewModel.dashboardImages.collectAsState().value["team"]
    val colors = LocalColors.current
    val snackbarHostState = remember { SnackbarHostState() }
    // The message only exists in Loaded state; any other state leaves it null, so no snackbar
    // appears.
    val loaded = uiState as? TeamUiState.Loaded
    val message = loaded?.errorMessage
    // Shows a pending message once and lets the view model clear it
    LaunchedEffect(message) {
        if (loaded != null && message != null) {
            snackbarHostState.showSnackbar(message)
            viewModel.onMessageShown()
        }
    }
    // A state that is neither Loaded nor Error, such as before data arrives, leaves the content
    // box empty.
    Scaffold(
        topBar = {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = colors.background
    ) { padding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
        ) {
            // uiState is a delegated property, so it cannot be smart-cast; this local copy lets
            // the `is` check narrow it to Loaded for the call below; an error offers a retry.
            val state = uiState
            if (state is TeamUiState.Loaded) {
                // retryMembers is passed in as renderTeamContent's onInviteClick parameter.
                renderTeamContent(
                    state,
                    dashboardImage,
                    viewModel::selectLevel,
                    viewModel::retryMembers,
                    viewModel::goToPage
                )
            } else if (state is TeamUiState.Error) {
                Column(Modifier.align(Alignment.Center).padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(state.message, color = colors.textPrimary, textAlign = TextAlign.Center)
                    // Retry calls load again, so the whole screen is fetched anew rather than one
                    // level.
                    TextButton(onClick = viewModel::load) { Text("Retry", color = colors.accent) }
                }
            }
        }
    }
}

@Composable
fun renderStatRow(title: String, subtitle: String?) {
    val colors = LocalColors.current
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = colors.textPrimary,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleSmall
        )
        if (subtitle != null) {
            Text(
                text = subtitle,
                color = colors.textSecondary,
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}

@Composable
fun renderTeamContent(
    state: TeamUiState.Loaded,
    image: DashboardImage?,
    onLevelSelected: (Int) -> Unit,
    onInviteClick: () -> Unit,
    onPageRequested: (Int) -> Unit
) {
    val data = state.data
    // Members are stored per level; a level not yet in the map is treated as empty and shows the
    // placeholder.
    val members = state.members[state.selectedLevel].orEmpty()
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp, 10.dp, 16.dp, 24.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp)
    ) {
        item { renderHeader(data, image) }
        item { renderLevelTabs(data.levels, state.selectedLevel, onLevelSelected) }
        item {
            LazyRow(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                items(data.levels, key = { it.level }) { summary ->
                    renderLevelShare(
                        summary,
                        if (data.totalMembers > 0) summary.members.toFloat() / data.totalMembers else 0f
                    )
                }
            }
        }
        if (members.isEmpty()) {
            item { renderEmptyLevel(state.selectedLevel) }
        } else {
            // Items are keyed by their position, so two members with equal data never clash as
            // keys.
            itemsIndexed(members, key = { index, _ -> index }) { _, member ->
                renderMemberItem(member)
            }
        }
        // A level of more than one page shows where it stands and turns to the page before or after.
        val page = state.pagination[state.selectedLevel]
        // A single page, or no pagination entry for the level, shows no pager.
        if (page != null && page.lastPage > 1) {
            // The pager is disabled while this level's page is still loading.
            item { renderPageRow(page, state.selectedLevel in state.loadingLevels, onPageRequested) }
        }
    }
}

@Composable
fun renderPageRow(page: TeamUiState.PaginationState, loading: Boolean, onPageRequested: (Int) -> Unit) {
    val colors = LocalColors.current
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // Previous is off on the first page and during loading; on page 1 of 3 only Next works,
        // and it requests page 2.
        TextButton(onClick = { onPageRequested(page.currentPage - 1) }, enabled = !loading && page.currentPage > 1) { Text("Previous") }
        Text(
            text = "Page ${page.currentPage} of ${page.lastPage}",
            modifier = Modifier.weight(1f),
            color = colors.textSecondary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelMedium
        )
        TextButton(onClick = { onPageRequested(page.currentPage + 1) }, enabled = !loading && page.currentPage < page.lastPage) { Text("Next") }
    }
}

@Composable
fun renderInfoCard(title: String, value: String, icon: ImageVector, modifier: Modifier) {
    val colors = LocalColors.current
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(14.dp),
        color = Color.White.copy(alpha = 0.08f),
        border = BorderStroke(1.dp, Color.White.copy(alpha = 0.12f))
    ) {
        Column(Modifier.padding(12.dp)) {
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = colors.highlight
            )
            Spacer(Modifier.height(8.dp))
            Text(
                text = value,
                color = Color.White,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleSmall
            )
            Text(
                text = title,
                color = Color.White.copy(alpha = 0.7f),
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}

@Composable
fun renderHeader(data: TeamDetailData, image: DashboardImage?) {
    val colors = LocalColors.current
    // The sweep runs diagonally from the brand colour to the accent colour; the shade above it is
    // mostly opaque brand colour, so the accent only shows through faintly.
    val sweep = Brush.linearGradient(listOf(colors.brand, colors.accent))
    val shade = Brush.verticalGradient(
        listOf(colors.brand.copy(alpha = 0.84f), colors.brand.copy(alpha = 0.74f))
    )
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(20.dp),
        color = colors.brand,
        border = BorderStroke(1.dp, colors.border)
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(sweep)
        ) {
            // matchParentSize makes the shade take the size the column below gives the box, so the
            // overlay covers the whole card without changing its height.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(shade)
            )
            Column(Modifier.padding(18.dp)) {
                // The dashboard image is passed in but is not drawn here; only the progress bar
                // fills the header.
                renderActiveProgress(data.activeMembers, data.totalMembers)
            }
        }
    }
}
