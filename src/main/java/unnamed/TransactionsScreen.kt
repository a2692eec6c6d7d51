package unnamed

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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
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
import com.app.beenoor.data.network.models.Transaction

/** The wallet's ledger: every credit and debit, newest first, a page at a time. */
@Composable
fun TransactionsScreen(onBack: () -> Unit, viewModel: TransactionsViewModel = hiltViewModel()) {
    val page by viewModel.state.collectAsState()
    val colors = LocalColors.current
    Scaffold(topBar = { BackTopBar(onBack = onBack, title = "Transactions") }, containerColor = colors.background) { padding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            if (page.items.isEmpty() && !page.isLoading && page.error == null) {
                item { Text("No transactions yet", color = colors.textSecondary) }
            }
            items(page.items) { TransactionItem(it, it.currency.orEmpty()) }
            item {
                Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    when {
                        page.isLoading -> CircularProgressIndicator(color = colors.accent)
                        page.error != null -> Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            Text(page.error.orEmpty(), color = colors.textSecondary)
                            TextButton(onClick = viewModel::retry) { Text("Try again") }
                        }
                        page.currentPage < page.lastPage -> TextButton(onClick = viewModel::loadMore) { Text("Load more") }
                    }
                }
            }
        }
    }
}

/** One ledger line: credit or debit arrow, what it was, when, and the signed amount. */
@Composable
fun TransactionItem(transaction: Transaction, currencySymbol: String) {
    val colors = LocalColors.current
    val tint = if (transaction.isCredit) colors.success else colors.error
    Row(
        modifier = Modifier.fillMaxWidth().background(colors.surface, MaterialTheme.shapes.medium).padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(Modifier.size(36.dp).background(tint.copy(alpha = 0.15f), CircleShape), contentAlignment = Alignment.Center) {
            Icon(if (transaction.isCredit) Icons.Filled.ArrowDownward else Icons.Filled.ArrowUpward, contentDescription = null, tint = tint)
        }
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            Text(transaction.typeLabel, color = colors.textPrimary, fontWeight = FontWeight.SemiBold)
            transaction.description?.let { Text(it, color = colors.textSecondary, style = MaterialTheme.typography.bodySmall) }
            transaction.createdAt?.let { Text(it, color = colors.textMuted, style = MaterialTheme.typography.labelSmall) }
        }
        Text(
            (if (transaction.isCredit) "+" else "-") + "$currencySymbol ${transaction.amount.toPlainString()}".trim(),
            color = tint,
            fontWeight = FontWeight.Bold,
        )
    }
}
