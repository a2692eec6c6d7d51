/*
 * Draws a paged commission history with Jetpack Compose. CommissionScreen collects the view
 * model's state, and once that state is a Success it passes it to CommissionDetails, which fills a
 * LazyColumn through CommissionPageBuilder. Requests for the next page reach the view model as
 * CommissionEvent.LoadMore through onEvent. The smaller composables each draw one part of the
 * screen: a header with the total earned, a card per item, a row of three totals, an empty-state
 * message and a footer that shows the current page and asks for the next one. Every colour is read
 * from LocalColors, so the theme that provides it has to be in place above these composables.
 */
package unnamed

import com.app.beenoor.data.network.models.CommissionItem
import com.app.beenoor.data.network.models.CommissionMeta
import com.app.beenoor.data.network.models.DashboardImage
import androidx.compose.runtime.Composable
import androidx.compose.foundation.BorderStroke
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
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.rounded.Autorenew
import androidx.compose.material.icons.rounded.Bolt
import androidx.compose.material.icons.rounded.Hive
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.TextButton
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel

@Composable
private fun CommissionDetails(
    items: HistoryUiState.Success,
    logo: DashboardImage?,
    onItemClick: (CommissionItem) -> Unit,
    loadMore: () -> Unit
) {
    val colors = LocalColors.current
    // The rows come from the page data inside the Success state, while the totals come from the
    // state's own meta. The two are read separately because they sit at different levels of the
    // state.
    val commissions = items.data.items
    val meta = items.meta

    // CommissionPageBuilder produces the list content from the item list, the whole Success state,
    // the totals, the logo and loadMore. Its trailing lambda also only calls loadMore.
    LazyColumn(
        modifier = Modifier.fillMaxSize().background(colors.background),
        contentPadding = PaddingValues(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(3.dp),
        content = CommissionPageBuilder(commissions, items, meta, logo, loadMore) { loadMore() }
    )
}

@Composable
internal fun CommissionItemRow(item: CommissionItem) {
    val colors = LocalColors.current
    // Only an exact "ACTIVATION" source gets the activation colour. Any other value, including a
    // null source or a different letter case, is coloured as colony.
    val isActivation = item.source == "ACTIVATION"

    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = colors.surface)
    ) {
        // A null source is shown as an empty title rather than as the text "null".
        Text(
            text = item.source.orEmpty(),
            style = MaterialTheme.typography.titleMedium.copy(
                fontWeight = FontWeight.Bold,
                lineHeight = 18.sp
            ),
            color = if (isActivation) colors.activation else colors.colony,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 8.dp)
        )
    }
}

@Composable
internal fun CommissionSummary(meta: CommissionMeta) {
    val colors = LocalColors.current

    // Each tile has weight 1f, so the three tiles split the row width evenly whatever their text
    // length.
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // toPlainString writes each total without exponent form, so a value such as 1E+3 is shown
        // as 1000.
        LabeledValue(
            label = "Activation",
            value = meta.totalActivation.toPlainString(),
            icon = ActivationIcon,
            color = colors.activation,
            modifier = Modifier.weight(1f)
        )

        LabeledValue(
            label = "Colony",
            value = meta.totalCommission.toPlainString(),
            icon = ColonyIcon,
            color = colors.colony,
            modifier = Modifier.weight(1f)
        )

        LabeledValue(
            label = "Daily profit",
            value = meta.totalDailyProfit.toPlainString(),
            icon = Icons.Rounded.Autorenew,
            color = colors.dailyProfit,
            modifier = Modifier.weight(1f)
        )
    }
}

@Composable
internal fun CommissionScreen(onBack: () -> Unit, viewModel: CommissionViewModel = hiltViewModel()) {
    val state by viewModel.uiState.collectAsState()
    // The logo is the "history" entry of the dashboard image map. It is null while that key is
    // missing.
    val logoState = viewModel.dashboardImages.collectAsState().value["history"]

    Scaffold(
        topBar = {
            IconButton(onClick = onBack) {
                Icon(imageVector = Icons.AutoMirrored.Rounded.ArrowBack, contentDescription = null)
            }
        }
    ) { padding ->
        val details = state
        // Any state other than Success leaves the Scaffold body empty under the back button.
        if (details is HistoryUiState.Success) {
            // The Scaffold padding is applied here so the list does not draw under the top bar.
            Box(modifier = Modifier.padding(padding)) {
                CommissionDetails(
                    items = details,
                    logo = logoState,
                    onItemClick = { item -> viewModel.onEvent(CommissionEvent.ItemClicked(item)) },
                    loadMore = { viewModel.onEvent(CommissionEvent.LoadMore) }
                )
            }
        }
    }
}

@Composable
internal fun ActionLabel(text: String, onClick: () -> Unit) {
    val colors = LocalColors.current
    Surface(
        modifier = Modifier.fillMaxWidth().padding(vertical = 10.dp),
        shape = RoundedCornerShape(12.dp),
        color = Color.Transparent,
        border = BorderStroke(1.dp, colors.outline.copy(alpha = 0.25f))
    ) {
        // clickable comes before padding in the chain, so the touch target includes the 10.dp
        // inner padding and not just the text. The text is right-aligned.
        Column(
            modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(10.dp),
            horizontalAlignment = Alignment.End
        ) {
            Text(text = text, style = MaterialTheme.typography.bodyMedium, color = colors.outline)
        }
    }
}

@Composable
private fun LabeledValue(label: String, value: String, icon: ImageVector, color: Color, modifier: Modifier) {
    val colors = LocalColors.current
    // The tile itself is transparent. Only its border, which is the tile colour at 22% alpha, and
    // its value text carry the accent colour.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(14.dp),
        color = Color.Transparent,
        border = BorderStroke(1.dp, color.copy(alpha = 0.22f))
    ) {
        Column(modifier = Modifier.padding(horizontal = 10.dp, vertical = 8.dp)) {
            Icon(imageVector = icon, contentDescription = null, tint = color)
            Spacer(Modifier.height(4.dp))
            Text(
                text = label,
                style = MaterialTheme.typography.labelSmall.copy(
                    fontWeight = FontWeight.SemiBold,
                    letterSpacing = 0.4.sp
                ),
                color = colors.outline
            )
            Text(
                text = value,
                style = MaterialTheme.typography.titleMedium.copy(
                    fontWeight = FontWeight.ExtraBold,
                    lineHeight = 20.sp
                ),
                color = color
            )
        }
    }
}

/**
 * Both icons are getters, so each access returns the shared Icons instance instead of storing a
 * copy.
 */
private val ActivationIcon: ImageVector get() = Icons.Rounded.Bolt
private val ColonyIcon: ImageVector get() = Icons.Rounded.Hive

/** The list's first row: the title and the total earned. */
@Composable
internal fun CommissionHeader(meta: CommissionMeta?, image: DashboardImage?) {
    val colors = LocalColors.current
    Column(modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp)) {
        Text(text = "Commissions", style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold, color = colors.textPrimary)
        // With no meta, a default CommissionMeta() supplies totalEarnings, so the header still
        // shows a line of text.
        Text(
            text = "Total earned ${(meta ?: CommissionMeta()).totalEarnings.toPlainString()}",
            style = MaterialTheme.typography.bodyMedium,
            color = colors.textSecondary
        )
    }
}

@Composable
internal fun EmptyHistoryState() {
    val colors = LocalColors.current
    Text(
        text = "No commissions yet. They appear here when your team activates colonies.",
        modifier = Modifier.fillMaxWidth().padding(vertical = 32.dp),
        style = MaterialTheme.typography.bodyMedium,
        color = colors.textSecondary,
        textAlign = TextAlign.Center
    )
}

/** The last row: which page is shown, and the button that asks for the next one. */
@Composable
internal fun HistoryFooter(state: HistoryUiState.Success, footerBuilder: (Any?) -> Unit) {
    val colors = LocalColors.current
    val page = state.data
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 10.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = "Page ${page.currentPage} of ${page.lastPage} \u00b7 ${page.total} in all",
            style = MaterialTheme.typography.labelSmall,
            color = colors.textSecondary
        )
        // The spinner replaces the button while a page is loading, which prevents a second request
        // during that time. The button appears only while more pages remain.
        if (page.isLoading) {
            CircularProgressIndicator(modifier = Modifier.padding(top = 8.dp), color = colors.accent)
        } else if (page.currentPage < page.lastPage) {
            // The next page number is requested. For example, on page 2 of 5 a tap calls
            // footerBuilder(3); on page 5 of 5 no button is shown.
            TextButton(onClick = { footerBuilder(page.currentPage + 1) }) { Text(text = "Load more", color = colors.accent) }
        }
    }
}
