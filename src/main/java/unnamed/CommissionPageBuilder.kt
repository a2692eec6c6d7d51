package unnamed

import com.app.beenoor.data.network.models.CommissionMeta
import com.app.beenoor.data.network.models.DashboardImage

/**
 * Fills a lazy list. Header and info rows always come first, then either a single empty-state row
 * or the sale rows.
 */
class CommissionPageBuilder(
    val items: List<Any?>, val state: HistoryUiState.Content,
    val commission: CommissionMeta?,
    val image: DashboardImage?,
    val onClick: () -> Unit, val footerBuilder: (Any?) -> Unit
) : Function1<LazyListScope, Unit> {
    override fun invoke(`$this$LazyColumn`: LazyListScope) {
        `$this$LazyColumn`.item {
            CommissionHeader(commission, image)
        }
        `$this$LazyColumn`.item {
            CommissionInfo(commission)
        }
        when {
            items.isEmpty() -> {
                `$this$LazyColumn`.item {
                    EmptyHistoryState()
                }
            }
            else -> {
                `$this$LazyColumn`.items(items, key = KeyFunctions(7)) { item ->
                    CommissionSaleItem(item)
                }
                // The message row and the footer only follow a non-empty list.
                val message = state.data.message
                if (message != null) {
                    `$this$LazyColumn`.item {
                        ShowMoreButton(message, onClick)
                    }
                }
                // The footer is always the last row, after the optional show-more row.
                `$this$LazyColumn`.item {
                    HistoryFooter(state, footerBuilder)
                }
            }
        }
    }
}
