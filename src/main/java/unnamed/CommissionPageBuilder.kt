/*
 * Fills a lazy column with a commission history page. A header and a summary come first. After
 * them comes either an empty-state row, or one row per commission item followed by an optional
 * message row and a footer.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.app.beenoor.data.network.models.CommissionItem
import com.app.beenoor.data.network.models.CommissionMeta
import com.app.beenoor.data.network.models.DashboardImage

class CommissionPageBuilder(
    val items: List<Any?>, val state: HistoryUiState.Success,
    val commission: CommissionMeta?,
    val image: DashboardImage?,
    val onClick: () -> Unit, val footerBuilder: (Any?) -> Unit
) : Function1<LazyListScope, Unit> {
    override fun invoke(`$this$LazyColumn`: LazyListScope) {
        `$this$LazyColumn`.item {
            CommissionHeader(commission, image)
        }
        `$this$LazyColumn`.item {
            // A null commission becomes a default CommissionMeta here, while the header still
            // receives the null.
            CommissionSummary(commission ?: CommissionMeta())
        }
        when {
            items.isEmpty() -> {
                `$this$LazyColumn`.item {
                    EmptyHistoryState()
                }
            }
            else -> {
                // Each element is cast to CommissionItem for both its key and its row, so an
                // element of any other type throws. Ids must also be unique, since they serve as
                // lazy list keys.
                `$this$LazyColumn`.items(items, key = { (it as CommissionItem).id }) { item ->
                    CommissionItemRow(item as CommissionItem)
                }
                // The message row and the footer only follow a non-empty list.
                val message = state.data.error
                if (message != null) {
                    `$this$LazyColumn`.item {
                        ActionLabel(message, onClick)
                    }
                }
                `$this$LazyColumn`.item {
                    HistoryFooter(state, footerBuilder)
                }
            }
        }
    }
}
