/*
 * Draws the dashboard home screen from the view model's state flow and four side flows: the unread
 * count, the dashboard images, the community buttons and the app release. The screen shows a
 * loading view, an error view with retry, or the loaded list inside a pull-to-refresh box. The
 * dialogs are composed after the main box, so they draw over it. A claim outcome takes the place
 * of the welcome gift dialog, while the mandatory-update dialog is decided separately. The
 * giftClosed and updateLater flags are held with remember, so they last only while this composable
 * stays in composition.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ReceiptLong
import androidx.compose.material.icons.rounded.AddCard
import androidx.compose.material.icons.rounded.CalendarMonth
import androidx.compose.material.icons.rounded.EmojiEvents
import androidx.compose.material.icons.rounded.Forum
import androidx.compose.material.icons.rounded.Groups
import androidx.compose.material.icons.rounded.History
import androidx.compose.material.icons.rounded.Notifications
import androidx.compose.material.icons.rounded.Payments
import androidx.compose.material.icons.rounded.Percent
import androidx.compose.material.icons.rounded.Redeem
import androidx.compose.material.icons.rounded.SupportAgent
import androidx.compose.material.icons.rounded.SwapVert
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.navigation.NavController
import com.app.beenoor.data.network.models.DashboardImage

/**
 * The home screen (route dashboard): wallets, colony countdowns, team summary, community buttons,
 * the unread count, the welcome gift and the update offer, refreshed by a pull.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DashboardHomeScreen(navController: NavController, viewModel: DashboardViewModel = hiltViewModel()) {
    // Each new value from any of these collected flows recomposes the screen. The lambdas below
    // read the delegated values at the time they run.
    val state by viewModel.state.collectAsState()
    val unread by viewModel.notificationsFlow.collectAsState()
    val images by viewModel.dashboardImagesFlow.collectAsState()
    val buttons by viewModel.communityButtonsFlow.collectAsState()
    val release by viewModel.apkReleaseFlow.collectAsState()
    val context = LocalContext.current
    val colors = LocalColors.current
    var giftClosed by remember { mutableStateOf(false) }
    var updateLater by remember { mutableStateOf(false) }
    // Keyed on navController, so a different controller gets a new Navigate, which the
    // NavigationAction entries below use.
    val navigator = remember(navController) { Navigate(navController) }
    // Back from another screen the balances and the unread count are fetched again.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        // This reads the flow's current value when the resume happens. A resume during the first
        // load, or while the error screen shows, starts no load. initial = false is the same
        // argument the pull passes.
        if (viewModel.state.value is DashboardUiState.Loaded) viewModel.load(initial = false)
    }

    Box(Modifier.fillMaxSize().background(colors.background)) {
        // The state is copied into s so that the smart casts to each DashboardUiState branch work
        // on a delegated property.
        when (val s = state) {
            is DashboardUiState.Loading -> LoadingState()
            is DashboardUiState.Error -> ErrorState(s.message, { viewModel.load(initial = true) })
            is DashboardUiState.Loaded -> PullToRefreshBox(s.refreshing, { viewModel.load(initial = false) }) {
                val data = s.dashboard
                LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    item {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(
                                "Dashboard", Modifier.weight(1f), color = colors.textPrimary,
                                fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge,
                            )
                            IconButton(onClick = { navController.navigate(Route.Notifications.route) }) {
                                // The badge is composed only when unread is above zero, so a count
                                // of 0 shows the bare icon.
                                BadgedBox(badge = { if (unread > 0) Badge { Text("$unread") } }) {
                                    Icon(Icons.Rounded.Notifications, contentDescription = "Notifications", tint = colors.textPrimary)
                                }
                            }
                        }
                    }
                    // Only a release that is not mandatory and has not been put off gets the
                    // banner. Its later action sets updateLater, which drops this item on the next
                    // recomposition. Mandatory releases go to ReleaseDialog at the end instead.
                    release?.takeIf { !it.mandatoryUpdate && !updateLater }?.let { apk ->
                        item { UpdateBanner(apk, false, colors, { openLink(context, apk.url) }, { updateLater = true }) }
                    }
                    // The sections in their compiled form (DashboardSectionLambda): profile, wallets, scratch banner.
                    data.user?.let { user -> item { Section(DashboardSectionLambda(5, user, null)) } }
                    // The first argument of DashboardSectionLambda selects the section. Each code
                    // comes with its own payload: 0 takes the dashboard and colours, 1 takes the
                    // images and the scratch navigation.
                    item { Section(DashboardSectionLambda(0, data, colors)) }
                    item { Section(DashboardSectionLambda(1, images, { navController.navigate(Route.Scratch.route) })) }
                    // The colonies card is left out entirely when there are no colonies.
                    if (data.colony.colonies.isNotEmpty()) {
                        item {
                            HomeCard("My colonies", images["my_colony"]) {
                                data.colony.colonies.forEach { colony ->
                                    val left = colony.id?.let { s.colonyTimers[it] } ?: 0L
                                    // If a colony has no id or no timer entry, left falls back to
                                    // 0 and the status label is shown instead of a countdown. For
                                    // example, 3725 seconds left reads "Next profit in 1:02:05".
                                    HomeLine(colony.code, if (left > 0) "Next profit in ${countdown(left)}" else colony.statusLabel)
                                }
                            }
                        }
                    }
                    // Code 6 takes the team summary from the loaded state and the image under the
                    // key "team", which may be null.
                    item { Section(DashboardSectionLambda(6, s.team, images["team"])) }
                    // The action sections of the home list (DashboardListBuilder): five primary, seven secondary.
                    item {
                        // Five actions chunk into a row of four and a row of one, and
                        // ActionsSection pads the second row with three spacers.
                        ActionsSection(
                            Triple("Deposit", Icons.Rounded.AddCard, { navController.navigate(Route.Deposit.route) }),
                            Triple("Withdraw", Icons.Rounded.Payments, { navController.navigate(Route.Withdraw.route) }),
                            Triple("Deposit history", Icons.Rounded.History, NavigationAction(navigator, 8)),
                            Triple("Withdrawals", Icons.AutoMirrored.Rounded.ReceiptLong, { navController.navigate(Route.WithdrawalHistory.route) }),
                            Triple("Transactions", Icons.Rounded.SwapVert, { navController.navigate(Route.Transactions.route) }),
                        )
                    }
                    item {
                        // Seven actions chunk into rows of four and three, and the last row gets
                        // one spacer.
                        ActionsSection(
                            Triple("Salary", Icons.Rounded.CalendarMonth, { navController.navigate(Route.Salary.route) }),
                            Triple("Commissions", Icons.Rounded.Percent, { navController.navigate(Route.Commissions.route) }),
                            Triple("Rank rewards", Icons.Rounded.EmojiEvents, { navController.navigate(Route.RankRewards.route) }),
                            Triple("Promo code", Icons.Rounded.Redeem, { navController.navigate(Route.PromoCode.route) }),
                            Triple("Community", Icons.Rounded.Forum, { navController.navigate(Route.Community.route) }),
                            Triple("My team", Icons.Rounded.Groups, { navController.navigate(Route.MyTeam.route) }),
                            Triple("Support", Icons.Rounded.SupportAgent, NavigationAction(navigator, 6)),
                        )
                    }
                    // A tap opens the button's url, and openLink ignores a blank one.
                    item { CommunityButtonsSection(buttons, { openLink(context, it.url) }, Modifier.fillMaxWidth()) }
                }
            }
        }
    }

    // Gift and outcome are non-null only in the loaded state, so neither dialog appears while
    // loading or on error.
    val loaded = state as? DashboardUiState.Loaded
    val gift = loaded?.dashboard?.welcomeBonus
    val outcome = loaded?.claimOutcome
    // A pending claim outcome is shown first, and the gift dialog waits until dismissClaimOutcome
    // clears it.
    if (outcome != null) {
        ClaimOutcomeDialog(outcome, viewModel::dismissClaimOutcome)
    } else if (gift != null && (gift.claimable || gift.blockedByDevice) && !giftClosed) {
        // The same lambda serves the dialog's dismiss request and the card's own close action.
        val close = { giftClosed = true }
        Dialog(onDismissRequest = close) {
            Box(Modifier.background(colors.surface, RoundedCornerShape(20.dp))) {
                // WelcomeGiftContent returns a composable card. It is invoked here directly with
                // the current composer and a changed-flags value of 0.
                WelcomeGiftContent(
                    colors, gift.blockedByDevice, loaded.dashboard.wallets.currencySymbol, gift.amount, close,
                    viewModel::claimWelcomeBonus, loaded.isClaimingBonus,
                ).let { card -> androidx.compose.runtime.currentComposer.let { card(it, 0) } }
            }
        }
    }
    // The dismiss lambda is empty, so dismissing the mandatory-update dialog does nothing. It is
    // shown whatever state the dashboard is in.
    release?.takeIf { it.mandatoryUpdate }?.let { apk -> ReleaseDialog(apk, { openLink(context, apk.url) }, {}) }
}

/** What the claim came to: the server's message, closed with OK. */
@Composable
private fun ClaimOutcomeDialog(outcome: ClaimOutcome, onDismiss: () -> Unit) {
    // Both the outside dismiss and the OK button call onDismiss, and the title depends on
    // outcome.claimed.
    androidx.compose.material3.AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { androidx.compose.material3.TextButton(onClick = onDismiss) { Text("OK") } },
        title = { Text(if (outcome.claimed) "Welcome gift claimed" else "Welcome gift") },
        text = { Text(outcome.message) },
    )
}

/** One action section of the home list: a tappable icon and label per action, four to a row. */
@Composable
private fun ActionsSection(vararg actions: Triple<String, ImageVector, () -> Unit>) {
    val colors = LocalColors.current
    Column(Modifier.fillMaxWidth().background(colors.card, RoundedCornerShape(16.dp)).padding(8.dp)) {
        // chunked(4) splits the actions into rows of at most four. For example, six actions make
        // rows of 4 and 2.
        for (row in actions.toList().chunked(4)) {
            Row(Modifier.fillMaxWidth()) {
                for ((label, icon, onClick) in row) {
                    Column(
                        Modifier.weight(1f).clickable(onClick = onClick).padding(vertical = 8.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Icon(icon, contentDescription = null, tint = colors.primary)
                        Text(label, color = colors.textPrimary, style = MaterialTheme.typography.labelMedium, textAlign = TextAlign.Center)
                    }
                }
                // Each missing cell gets an equal-weight spacer, so a short row keeps its cells
                // the same width as in a full row. A row of 3 gets 1 spacer.
                repeat(4 - row.size) { Spacer(Modifier.weight(1f)) }
            }
        }
    }
}

/** Composes one of DashboardSectionLambda's column sections. */
@Composable
private fun Section(section: DashboardSectionLambda) = Column { section(this, currentComposer, 0) }

/**
 * Lays a bold title and the given content in a padded column with 4 dp spacing, over
 * DashboardImageContent with the optional image. The brush runs from the card colour to itself, so
 * it is a flat fill.
 */
@Composable
private fun HomeCard(title: String, image: DashboardImage?, content: @Composable () -> Unit) {
    val colors = LocalColors.current
    DashboardImageContent(image, Brush.linearGradient(listOf(colors.card, colors.card)), Modifier.fillMaxWidth(), null) {
        Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(title, color = colors.textPrimary, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
            content()
        }
    }
}

/**
 * The label takes the remaining width through its weight, which pushes the semibold value to the
 * row's end.
 */
@Composable
private fun HomeLine(label: String, value: String) {
    val colors = LocalColors.current
    Row(Modifier.fillMaxWidth()) {
        Text(label, Modifier.weight(1f), color = colors.textSecondary, style = MaterialTheme.typography.bodyMedium)
        Text(value, color = colors.textPrimary, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.bodyMedium)
    }
}

/** Seconds as h:mm:ss. */
private fun countdown(seconds: Long) = "%d:%02d:%02d".format(seconds / 3600, seconds / 60 % 60, seconds % 60)

/**
 * A null or blank url returns early. runCatching swallows failures of startActivity, such as no
 * app to view the link. FLAG_ACTIVITY_NEW_TASK lets the start work from a context that is not an
 * activity.
 */
private fun openLink(context: Context, url: String?) {
    if (url.isNullOrBlank()) return
    runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
}
