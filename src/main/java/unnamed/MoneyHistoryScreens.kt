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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

/** The deposits made, newest first, a page at a time. */
@Composable
fun DepositHistoryScreen(onBack: () -> Unit, viewModel: DepositHistoryViewModel = hiltViewModel()) {
    val state by viewModel.state.collectAsState()
    MoneyHistoryScaffold("Deposit history", onBack) {
        when (val current = state) {
            is DepositHistoryState.Loading -> HistoryLoading()
            is DepositHistoryState.Error -> HistoryError(current.message ?: "Could not load your deposits.", viewModel::refresh)
            is DepositHistoryState.Content -> MoneyHistoryList(current.page, "No deposits yet", viewModel::loadPage) { item ->
                MoneyHistoryRow(
                    item.amount.toPlainString(), item.methodLabel ?: item.method.orEmpty(), item.statusLabel,
                    listOfNotNull(item.referenceCode, item.createdAt).joinToString(" · "), item.adminNote,
                )
            }
        }
    }
}

/** The withdrawals made, newest first, a page at a time. */
@Composable
fun WithdrawalHistoryScreen(onBack: () -> Unit, viewModel: WithdrawalHistoryViewModel = hiltViewModel()) {
    val state by viewModel.state.collectAsState()
    MoneyHistoryScaffold("Withdrawal history", onBack) {
        when (val current = state) {
            is PageStateSuccess.Loading -> HistoryLoading()
            is PageStateSuccess.Error -> HistoryError(current.message, viewModel::refresh)
            is PageStateSuccess.Content -> MoneyHistoryList(current.page, "No withdrawals yet", viewModel::loadPage) { item ->
                MoneyHistoryRow(
                    item.amount.toPlainString(), item.channelLabel ?: item.methodLabel.orEmpty(), item.statusLabel,
                    listOfNotNull(item.referenceCode, item.accountNumber, item.createdAt).joinToString(" · "), item.rejectionReason,
                )
            }
        }
    }
}

@Composable
private fun MoneyHistoryScaffold(title: String, onBack: () -> Unit, content: @Composable () -> Unit) {
    Scaffold(topBar = { BackTopBar(onBack = onBack, title = title) }, containerColor = LocalColors.current.background) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) { content() }
    }
}

@Composable
private fun HistoryLoading() = Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
    CircularProgressIndicator(color = LocalColors.current.accent)
}

@Composable
private fun HistoryError(message: String, onRetry: () -> Unit) = Column(
    Modifier.fillMaxSize(),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally,
) {
    Text(message, color = LocalColors.current.textSecondary)
    TextButton(onClick = onRetry) { Text("Try again") }
}

/** The items loaded so far; "Load more" asks for the next page while there is one. */
@Composable
private fun <T> MoneyHistoryList(page: PageState<T>, emptyText: String, onLoadPage: (Int) -> Unit, row: @Composable (T) -> Unit) {
    val colors = LocalColors.current
    LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        if (page.items.isEmpty() && !page.isLoading) item { Text(emptyText, color = colors.textSecondary) }
        items(page.items) { row(it) }
        item {
            when {
                page.isLoading -> CircularProgressIndicator(color = colors.accent)
                page.error != null -> HistoryError(page.error) { onLoadPage(page.currentPage + if (page.items.isEmpty()) 0 else 1) }
                page.currentPage < page.lastPage -> TextButton(onClick = { onLoadPage(page.currentPage + 1) }) {
                    Text("Load more (${page.items.size} of ${page.total})")
                }
            }
        }
    }
}

@Composable
private fun MoneyHistoryRow(amount: String, method: String, status: String, detail: String, note: String?) {
    val colors = LocalColors.current
    Surface(shape = RoundedCornerShape(14.dp), color = colors.surface, border = BorderStroke(1.dp, colors.border)) {
        Column(Modifier.fillMaxWidth().padding(14.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(amount, color = colors.textPrimary, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
                Text(status, color = colors.accent, style = MaterialTheme.typography.labelMedium)
            }
            Text(method, color = colors.textSecondary, style = MaterialTheme.typography.bodySmall)
            Text(detail, color = colors.textMuted, style = MaterialTheme.typography.labelSmall)
            note?.let { Text(it, color = colors.textSecondary, style = MaterialTheme.typography.labelSmall) }
        }
    }
}
