/*
 * Compose building blocks for a dashboard: a scrolling list that stacks a profile header, optional
 * lifetime-totals and team cards, and a dark-mode toggle row, plus reusable rows, cards, badges
 * and an earnings screen backed by a view model. Models arrive already loaded as parameters and
 * flow downward into the card composables, while user input travels back up only through the
 * callbacks passed in, such as onModeChange. Every composable reads its palette from
 * LocalColors.current at composition time. The gradient cards share one recipe: a transparent
 * bordered Surface, a clipped box painted with a diagonal gradient, then a translucent overlay
 * that mutes it.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.KeyboardArrowRight
import androidx.compose.material.icons.rounded.DarkMode
import androidx.compose.material.icons.rounded.LightMode
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.app.beenoor.data.network.models.DashboardImage
import com.app.beenoor.data.network.models.LifetimeTotals
import com.app.beenoor.data.network.models.TeamData
import com.app.beenoor.data.network.models.TeamLevel
import com.app.beenoor.data.network.models.UserData

@Composable
fun ThemeModeRow(mode: ThemeMode, onModeChange: (ThemeMode) -> Unit) {
    // The switch state reflects what the user actually sees, so SYSTEM follows the phone's current
    // dark setting; for example, SYSTEM on a phone in dark mode gives checked = true.
    val checked = when (mode) {
        ThemeMode.SYSTEM -> isSystemInDarkTheme()
        ThemeMode.LIGHT -> false
        ThemeMode.DARK -> true
    }
    val colors = LocalColors.current
    // Tapping anywhere on the row picks the explicit opposite mode and never SYSTEM, so a single
    // tap leaves follow-system mode; in the SYSTEM-while-dark example the tap sends LIGHT.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onModeChange(if (checked) ThemeMode.LIGHT else ThemeMode.DARK) }
            .padding(horizontal = 14.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon tracks the effective state rather than the stored mode, so SYSTEM shows the
        // moon or the sun depending on the phone.
        Icon(
            if (checked) Icons.Rounded.DarkMode else Icons.Rounded.LightMode,
            contentDescription = null,
            tint = colors.primary,
            modifier = Modifier.size(18.dp),
        )
        Spacer(Modifier.width(13.dp))
        Column(Modifier.weight(1f)) {
            Text(
                "Dark mode",
                color = colors.text,
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.bodyMedium,
            )
            // The SYSTEM branch is tested first, so follow-system mode shows its explanatory text
            // whatever checked is; only LIGHT or DARK fall through to On or Off.
            Text(
                when {
                    mode == ThemeMode.SYSTEM -> "Following your phone's setting"
                    checked -> "On"
                    else -> "Off"
                },
                color = colors.textSecondary,
                style = MaterialTheme.typography.labelSmall,
            )
        }
        // The switch maps its new value straight to a mode, and since that value is always
        // !checked, it reports the same result as tapping the row.
        Switch(
            checked = checked,
            onCheckedChange = { onModeChange(if (it) ThemeMode.DARK else ThemeMode.LIGHT) },
            colors = SwitchDefaults.colors(
                checkedThumbColor = colors.surface,
                checkedTrackColor = colors.accent,
                checkedBorderColor = colors.accent,
                uncheckedThumbColor = colors.card,
                uncheckedTrackColor = colors.textSecondary.copy(alpha = 0.3f),
                uncheckedBorderColor = colors.divider,
            ),
        )
    }
}

/**
 * Shows deposited, earned and withdrawn totals on white text over the layered gradient background.
 */
@Composable
fun LifetimeTotalsCard(totals: LifetimeTotals, image: DashboardImage?) {
    val colors = LocalColors.current
    // Gradient offsets are in pixels, so on a card wider than 640px the colour beyond the end
    // point stays at the primary colour instead of repeating.
    val gradient = Brush.linearGradient(
        listOf(colors.surface, colors.primary),
        start = Offset(0f, 0f),
        end = Offset(640f, 360f),
    )
    // The overlay is 86% to 78% opaque surface colour, leaving only a faint tint of the gradient
    // so the white text keeps its contrast.
    val overlay = Brush.verticalGradient(
        listOf(colors.surface.copy(alpha = 0.86f), colors.surface.copy(alpha = 0.78f)),
    )
    // The Surface is transparent so the gradient box shows through, and its 18dp shape matches the
    // inner clip so the border and the background corners line up.
    Surface(
        Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(18.dp),
        color = Color.Transparent,
        border = BorderStroke(1.dp, colors.border),
    ) {
        Box(
            Modifier
                .clip(RoundedCornerShape(18.dp))
                .background(gradient),
        ) {
            Box(Modifier.fillMaxWidth().background(overlay).padding(16.dp)) {
                Column {
                    // Each amount gets an "Rs" prefix and is printed with toPlainString; no
                    // rounding or digit grouping happens here.
                    Text("Deposited Rs ${totals.deposited.toPlainString()}", color = Color.White)
                    Text("Earned Rs ${totals.earned.toPlainString()}", color = Color.White)
                    Text("Withdrawn Rs ${totals.withdrawn.toPlainString()}", color = Color.White)
                }
            }
        }
    }
}

/**
 * Calls to Divider in this package resolve to this function; the 52dp start inset equals
 * ActionRow's 14dp padding plus its 28dp badge plus its 10dp spacer, so the line starts under the
 * row text.
 */
@Composable
fun Divider() {
    val colors = LocalColors.current
    HorizontalDivider(
        modifier = Modifier.padding(start = 52.dp),
        color = colors.divider,
    )
}

/**
 * A plain bordered card that adds no inner padding, so callers must space their own content.
 */
@Composable
fun ContentCard(content: @Composable () -> Unit) {
    val colors = LocalColors.current
    Surface(
        Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        color = colors.card,
        border = BorderStroke(1.dp, colors.divider),
    ) { content() }
}

/**
 * Builds the main list in a fixed order: header, totals, team card, theme row. A null totals or
 * teamData drops that card entirely rather than showing a placeholder.
 */
@Composable
fun DashboardScreen(
    data: UserData,
    totals: LifetimeTotals?,
    teamData: TeamData?,
    image: DashboardImage?,
    totalsImage: DashboardImage?,
    teamImage: DashboardImage?,
    onProfile: () -> Unit,
    onTeam: () -> Unit,
    onEarnings: () -> Unit,
    onWithdraw: () -> Unit,
    onSupport: () -> Unit,
    mode: ThemeMode,
    onModeChange: (ThemeMode) -> Unit,
    onLogout: () -> Unit,
    onSettings: () -> Unit,
    onHelp: () -> Unit,
    onFaq: () -> Unit,
    onAbout: () -> Unit,
    onRefresh: () -> Unit,
    onBack: () -> Unit,
    onDismiss: (() -> Unit)? = null
) {
    val colors = LocalColors.current
    // The padding is 16dp left, 10dp top, 16dp right and 8dp bottom; spacedBy adds 14dp only
    // between items, never before the first or after the last.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.background),
        contentPadding = PaddingValues(16.dp, 10.dp, 16.dp, 8.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        item { ProfileHeaderCard(data, image) }

        // The list DSL runs again on each recomposition, so the card appears as soon as a non-null
        // totals value is passed in.
        if (totals != null) {
            item { LifetimeTotalsCard(totals, totalsImage) }
        }

        if (teamData != null) {
            item { TeamOverviewCard(teamData, teamImage) }
        }

        item { ThemeModeRow(mode, onModeChange) }
    }
}

/**
 * Draws the user's avatar initial in a gradient circle next to their name, using the same gradient
 * and overlay layering as the other cards but with a 20dp radius.
 */
@Composable
fun ProfileHeaderCard(data: UserData, image: DashboardImage?) {
    val colors = LocalColors.current
    val gradient = Brush.linearGradient(
        listOf(colors.surface, colors.primary),
        start = Offset(0f, 0f),
        end = Offset(700f, 420f),
    )
    // This overlay (82% to 72%) lets slightly more gradient through than the totals card's.
    val overlay = Brush.verticalGradient(
        listOf(colors.surface.copy(alpha = 0.82f), colors.surface.copy(alpha = 0.72f)),
    )
    Surface(
        Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(20.dp),
        color = Color.Transparent,
        border = BorderStroke(1.dp, colors.border),
    ) {
        Box(
            Modifier
                .clip(RoundedCornerShape(20.dp))
                .background(gradient),
        ) {
            Column(
                Modifier
                    .fillMaxWidth()
                    .background(overlay)
                    .padding(20.dp),
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Box(
                        modifier = Modifier
                            .size(58.dp)
                            .clip(CircleShape)
                            .background(
                                Brush.linearGradient(
                                    listOf(colors.primary, colors.accent),
                                ),
                            ),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The name is trimmed first so leading spaces do not produce a blank
                        // avatar; " anna" gives "A", and an empty or all-space name gives "?".
                        Text(
                            text = data.name.trim().firstOrNull()?.uppercase() ?: "?",
                            color = Color.White,
                            fontWeight = FontWeight.Bold,
                            fontSize = 22.sp,
                        )
                    }
                    Spacer(Modifier.width(14.dp))
                    Column(Modifier.weight(1f)) {
                        // The full name is limited to one line and ellipsised; the weight lets it
                        // take all the width left after the 58dp avatar and the 14dp spacer.
                        Text(
                            data.name,
                            color = colors.text,
                            fontWeight = FontWeight.Bold,
                            fontSize = 24.sp,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }
                }
            }
        }
    }
}

/**
 * A tappable list row with a tinted icon badge, a title and an optional subtitle; enabled controls
 * both the click handling and whether the chevron is drawn.
 */
@Composable
fun ActionRow(
    onClick: () -> Unit,
    icon: ImageVector,
    title: String,
    subtitle: String?,
    enabled: Boolean = true
) {
    val colors = LocalColors.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = enabled, onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A 28dp circle with a 14%-alpha accent fill behind a 15dp icon; this width feeds into
        // Divider's 52dp inset.
        Box(
            modifier = Modifier
                .size(28.dp)
                .clip(CircleShape)
                .background(colors.accent.copy(alpha = 0.14f)),
            contentAlignment = Alignment.Center,
        ) {
            Icon(icon, null, tint = colors.accent, modifier = Modifier.size(15.dp))
        }
        Spacer(Modifier.width(10.dp))
        Column(Modifier.weight(1f)) {
            Text(
                title,
                color = colors.text,
                fontWeight = FontWeight.SemiBold,
                maxLines = 1,
                style = MaterialTheme.typography.bodyMedium,
            )
            // With a null subtitle the title sits alone and the Row centres it vertically.
            if (subtitle != null) {
                Text(
                    subtitle,
                    color = colors.textSecondary,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }
        // Trailing chevron for rows that can be tapped
        if (enabled) {
            Icon(
                Icons.AutoMirrored.Rounded.KeyboardArrowRight,
                null,
                tint = colors.textSecondary,
                modifier = Modifier.size(18.dp),
            )
        }
    }
}

/**
 * One team level laid out as a number chip, the member and investment counts in the middle, and
 * the earnings split on the right.
 */
@Composable
fun TeamLevelCard(level: TeamLevel) {
    val colors = LocalColors.current
    Row(verticalAlignment = Alignment.CenterVertically) {
        Surface(
            shape = RoundedCornerShape(7.dp),
            color = colors.accent.copy(alpha = 0.18f),
        ) {
            Text("${level.level}", color = colors.primary)
        }
        Spacer(Modifier.width(9.dp))
        Column(Modifier.weight(1f)) {
            val members = level.members
            // Pluralises by exact count: 1 gives "1 member", while 0 or 2 give "0 members" or "2
            // members".
            Text(
                "$members member${if (members == 1) "" else "s"}",
                color = Color.White,
                maxLines = 1,
                style = MaterialTheme.typography.labelMedium,
            )
            Text(
                "${level.activeMembers} active · Rs ${level.investment.toPlainString()} invested",
                color = Color.White.copy(alpha = 0.55f),
                maxLines = 1,
                style = MaterialTheme.typography.labelSmall,
            )
        }
        Spacer(Modifier.width(8.dp))
        // End alignment keeps the total and its bonus/commission breakdown flush right, even when
        // the two lines differ in width.
        Column(horizontalAlignment = Alignment.End) {
            Text(
                level.earnings.toPlainString(),
                color = colors.accent,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                style = MaterialTheme.typography.labelMedium,
            )
            Text(
                "bonus ${level.activationEarnings.toPlainString()} · comm ${level.commissionEarnings.toPlainString()}",
                color = Color.White.copy(alpha = 0.5f),
                maxLines = 1,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}

/**
 * Lists only the team levels that have members, separated by dividers, over the shared gradient
 * background.
 */
@Composable
fun TeamOverviewCard(data: TeamData, image: DashboardImage?) {
    val colors = LocalColors.current
    // Levels with zero members are dropped; if every level is empty, the card shows only its
    // padded background.
    val levels = data.levels.filter { it.members > 0 }
    val gradient = Brush.linearGradient(
        listOf(colors.surface, colors.primary),
        start = Offset(0f, 0f),
        end = Offset(640f, 400f),
    )
    val overlay = Brush.horizontalGradient(
        listOf(colors.surface.copy(alpha = 0.92f), colors.surface.copy(alpha = 0.7f)),
    )
    Surface(
        Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(18.dp),
        color = Color.Transparent,
        border = BorderStroke(1.dp, colors.border),
    ) {
        Box(
            Modifier
                .clip(RoundedCornerShape(18.dp))
                .background(gradient),
        ) {
            Column(
                Modifier
                    .fillMaxWidth()
                    .background(overlay)
                    .padding(16.dp),
            ) {
                // A divider is drawn only before levels after the first, so three levels get two
                // dividers and one level gets none.
                levels.forEachIndexed { i, level ->
                    if (i > 0) Divider()
                    TeamLevelCard(level)
                }
            }
        }
    }
}

/**
 * A small translucent pill showing an icon, a label and an optional detail; the caller-supplied
 * modifier handles its size and placement.
 */
@Composable
fun StatusBadge(
    label: String,
    detail: String?,
    icon: ImageVector,
    modifier: Modifier
) {
    val colors = LocalColors.current
    Surface(
        shape = RoundedCornerShape(12.dp),
        color = Color.White.copy(alpha = 0.08f),
        border = BorderStroke(1.dp, Color.White.copy(alpha = 0.12f)),
        modifier = modifier,
    ) {
        Row(
            Modifier.padding(horizontal = 6.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(icon, null, tint = colors.primary, modifier = Modifier.size(14.dp))
            Spacer(Modifier.width(5.dp))
            Text(label, color = colors.text)
            // The second spacer is added only together with the detail, so a badge without detail
            // has no trailing gap.
            if (detail != null) {
                Spacer(Modifier.width(5.dp))
                Text(detail, color = colors.textSecondary)
            }
        }
    }
}

/**
 * Reads three state flows from the Hilt-provided ProfileViewModel and renders the app config value
 * inside a Scaffold.
 */
@Composable
fun EarningsScreen(
    onBack: () -> Unit,
    onRefresh: () -> Unit,
    onWithdraw: () -> Unit,
    onHistory: () -> Unit,
    onSettings: () -> Unit,
    onHelp: () -> Unit,
    onFaq: () -> Unit,
    onAbout: () -> Unit,
    onSupport: () -> Unit,
    onLogout: () -> Unit,
    onProfile: () -> Unit,
    onTeam: () -> Unit,
    onDismiss: () -> Unit,
    viewModel: ProfileViewModel = hiltViewModel()
) {
    // Calling collectAsState with no initial value requires a StateFlow, so its current value
    // shows on first composition and each later emission triggers a recomposition.
    val balance = viewModel.appConfigFlow.collectAsState()
    val status = viewModel.configFlow.collectAsState()
    val message = viewModel.uiStateFlow.collectAsState()

    val colors = LocalColors.current
    // The Scaffold's inner padding is applied before the screen's own 16dp, so the content clears
    // any insets the Scaffold reserves.
    Scaffold(
        topBar = {},
        containerColor = colors.background,
    ) { innerPadding ->

        Column(modifier = Modifier.padding(innerPadding).padding(16.dp)) {
            // The value is shown through its toString, with no formatting applied here.
            Text(balance.value.toString())

        }
    }
}
