/*
 * Fills a lazy list with three items, a header, the account list and a trailing slot, and hands
 * each composable the shared state and callbacks it needs.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

class ListContentRenderer(
    private val navigateToManageAccounts: () -> Unit,
    private val navigateToAddAccount: () -> Unit,
    private val state: MutableState<ListState>,
    private val onSignedOut: MutableState<Boolean>,
    private val viewModel: SwitchAccountViewModel
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item {
            ItemContent(state)
        }
        scope.item {
            ListItemContent(state, viewModel, navigateToManageAccounts, onSignedOut)
        }
        // With 4 items the add-account footer shows; at 5 or more an empty item takes its place.
        if (state.value.items.size < 5) {
            scope.item {
                ListFooter(navigateToAddAccount)
            }
        } else {
            scope.item {}
        }
    }
}
