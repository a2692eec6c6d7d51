/*
 * Shows the deposit and withdrawal histories as paged lists under a back top bar. Each screen
 * composable collects its view model's state and dashboard images and hands them to a
 * DepositContentLambda body inside MoneyHistoryScaffold. The historyList objects take one loaded
 * page, sum the settled amounts for a summary card, and pass a PageState to MoneyHistoryList.
 * MoneyHistoryList draws the rows and one footer item for loading, error retry or "Load more",
 * which calls onLoadPage with the page number to fetch.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.app.beenoor.data.network.models.DashboardImage
import com.app.beenoor.data.network.models.DepositItem
import com.app.beenoor.data.network.models.WithdrawalItem
import java.math.BigDecimal

/** The deposits made, newest first, a page at a time: DepositContentLambda's body 0 under the top bar. */
@Composable
fun DepositHistoryScreen(onBack: () -> Unit, viewModel: DepositHistoryViewModel = hiltViewModel()) {
    // Reading both flows as State objects lets the body follow later pages and the image map as
    // they arrive.
    val state = viewModel.state.collectAsState()
    val images = viewModel.dashboardImages.collectAsState()
    // Body case 0 selects the deposit branch; the withdrawal screen passes 2 for its own branch.
    MoneyHistoryScaffold("Deposit history", onBack, DepositContentLambda(LocalColors.current, viewModel, state, images, 0))
}

/** The withdrawals made, newest first, a page at a time: DepositContentLambda's last body under the top bar. */
@Composable
fun WithdrawalHistoryScreen(onBack: () -> Unit, viewModel: WithdrawalHistoryViewModel = hiltViewModel()) {
    val state = viewModel.state.collectAsState()
    val images = viewModel.dashboardImages.collectAsState()
    MoneyHistoryScaffold("Withdrawal history", onBack, DepositContentLambda(LocalColors.current, viewModel, state, images, 2))
}

/** The loaded deposits in the compiled form DepositContentLambda calls: the approved total over the rows. */
object DepositHistoryScreen {
    @Suppress("UNCHECKED_CAST")
    fun historyList(
        items: List<DepositItem>, currentPage: Int, lastPage: Int, total: Int, from: Int?, to: Int?, isLoading: Boolean,
        error: String?, image: DashboardImage?, onLoadPage: Function1<*, *>, onRefresh: Function0<*>, composer: Composer, changed: Int,
    ) = composer.call {
        // Only COMPLETED rows count, in any letter case, summed with BigDecimal. For example,
        // amounts 100 COMPLETED, 50 completed and 30 PENDING give 150. An empty list gives zero.
        val approved = items.filter { it.status.equals("COMPLETED", ignoreCase = true) }.fold(BigDecimal.ZERO) { t, d -> t + d.amount }
        val page = PageState(items, currentPage, lastPage, total, from, to, isLoading, error)
        // The summary card appears only when a dashboard image is present. The detail line joins
        // the reference and date with " · " and drops whichever is null.
        MoneyHistoryList(page, "No deposits yet", onLoadPage as (Int) -> Unit, image?.let { SummaryCardContent(approved, it, 0) }) { item ->
            MoneyHistoryRow(
                item.amount.toPlainString(), item.methodLabel ?: item.method.orEmpty(), item.statusLabel,
                listOfNotNull(item.referenceCode, item.createdAt).joinToString(" · "), item.adminNote,
            )
        }
    }
}

/** The loaded withdrawals in the compiled form DepositContentLambda calls: the paid total over the rows. */
object WithdrawalHistoryScreen {
    @Suppress("UNCHECKED_CAST")
    fun historyList(
        items: List<WithdrawalItem>, currentPage: Int, lastPage: Int, total: Int, from: Int?, to: Int?, isLoading: Boolean,
        error: String?, image: DashboardImage?, onLoadPage: Function1<*, *>, onRefresh: Function0<*>, composer: Composer, changed: Int,
    ) = composer.call {
        // The paid total sums netAmount, not the amount shown on each row, over rows with status
        // PAID in any letter case.
        val paid = items.filter { it.status.equals("PAID", ignoreCase = true) }.fold(BigDecimal.ZERO) { t, w -> t + w.netAmount }
        val page = PageState(items, currentPage, lastPage, total, from, to, isLoading, error)
        // The withdrawal detail line adds the account number between the reference and the date. A
        // null channelLabel falls back to methodLabel, then to an empty string.
        MoneyHistoryList(page, "No withdrawals yet", onLoadPage as (Int) -> Unit, image?.let { SummaryCardContent(paid, it, 1) }) { item ->
            MoneyHistoryRow(
                item.amount.toPlainString(), item.channelLabel ?: item.methodLabel.orEmpty(), item.statusLabel,
                listOfNotNull(item.referenceCode, item.accountNumber, item.createdAt).joinToString(" · "), item.rejectionReason,
            )
        }
    }
}

@Suppress("UNCHECKED_CAST")
@Composable
private fun MoneyHistoryScaffold(title: String, onBack: () -> Unit, body: DepositContentLambda) {
    // The body receives the scaffold's inner padding, so the list sits below the top bar.
    Scaffold(topBar = { BackTopBar(onBack = onBack, title = title) }, containerColor = LocalColors.current.background) { padding ->
        (body as @Composable (PaddingValues) -> Unit)(padding)
    }
}

@Composable
private fun HistoryError(message: String, onRetry: () -> Unit) = Column(
    Modifier.fillMaxSize(),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally,
) {
    // The message is centred with a retry button under it; the caller decides which page the retry
    // loads.
    Text(message, color = LocalColors.current.textSecondary)
    TextButton(onClick = onRetry) { Text("Try again") }
}

/** The total's card, then the items loaded so far; "Load more" asks for the next page while there is one. */
@Composable
private fun <T> MoneyHistoryList(
    page: PageState<T>, emptyText: String, onLoadPage: (Int) -> Unit, summary: SummaryCardContent?, row: @Composable (T) -> Unit,
) {
    val colors = LocalColors.current
    LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        // The summary is called with this Column's scope as its receiver, the current composer and
        // changed flags 0.
        summary?.let { item { Column { it(this, currentComposer, 0) } } }
        // The empty text waits until loading stops, so the first fetch shows only the spinner.
        if (page.items.isEmpty() && !page.isLoading) item { Text(emptyText, color = colors.textSecondary) }
        items(page.items) { row(it) }
        item {
            when {
                page.isLoading -> CircularProgressIndicator(color = colors.accent)
                // The retry asks again for the page that failed. With no rows it reloads
                // currentPage, otherwise currentPage plus one; for example, page 2 loaded then an
                // error retries page 3.
                page.error != null -> HistoryError(page.error) { onLoadPage(page.currentPage + if (page.items.isEmpty()) 0 else 1) }
                // On the last page no branch matches and the footer is empty.
                page.currentPage < page.lastPage -> TextButton(onClick = { onLoadPage(page.currentPage + 1) }) {
                    // Shows the rows loaded against the server total, for example "Load more (20
                    // of 45)".
                    Text("Load more (${page.items.size} of ${page.total})")
                }
            }
        }
    }
}

@Composable
private fun MoneyHistoryRow(amount: String, method: String, status: String, detail: String, note: String?) {
    val colors = LocalColors.current
    // Each history row is a bordered card: amount and status on top, then method, detail and an
    // optional note.
    Surface(shape = RoundedCornerShape(14.dp), color = colors.surface, border = BorderStroke(1.dp, colors.border)) {
        Column(Modifier.fillMaxWidth().padding(14.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(amount, color = colors.textPrimary, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
                Text(status, color = colors.accent, style = MaterialTheme.typography.labelMedium)
            }
            Text(method, color = colors.textSecondary, style = MaterialTheme.typography.bodySmall)
            Text(detail, color = colors.textMuted, style = MaterialTheme.typography.labelSmall)
            // The note line appears only when present: the admin note for deposits, the rejection
            // reason for withdrawals.
            note?.let { Text(it, color = colors.textSecondary, style = MaterialTheme.typography.labelSmall) }
        }
    }
}
