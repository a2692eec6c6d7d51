/*
 * Shows the transaction list from TransactionsViewModel's state in a scaffold with a back bar.
 * Below the items, a single footer row shows the first that applies: a spinner while loading, the
 * error with a retry button, or a Load more button while pages remain. loadMore and retry go back
 * to the view model.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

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
            // The empty note appears only once loading has ended without an error, so a first load
            // shows the spinner instead of this text.
            if (page.items.isEmpty() && !page.isLoading && page.error == null) {
                item { Text("No transactions yet", color = colors.textSecondary) }
            }
            // Each row uses its own currency, or an empty symbol when it has none.
            items(page.items) { TransactionItem(it, it.currency.orEmpty()) }
            item {
                Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    // The branches are checked in order, so an error during a load stays hidden
                    // until loading stops. When none is true, the footer is empty.
                    when {
                        page.isLoading -> CircularProgressIndicator(color = colors.accent)
                        page.error != null -> Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            Text(page.error.orEmpty(), color = colors.textSecondary)
                            TextButton(onClick = viewModel::retry) { Text("Try again") }
                        }
                        // For example, currentPage 2 with lastPage 3 shows Load more, while on
                        // page 3 the footer is blank.
                        page.currentPage < page.lastPage -> TextButton(onClick = viewModel::loadMore) { Text("Load more") }
                    }
                }
            }
        }
    }
}
