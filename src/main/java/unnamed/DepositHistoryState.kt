/*
 * Models the deposit history screen as loading, one page of deposits, or an error whose message
 * may be null.
 */
package unnamed

import com.app.beenoor.data.network.models.DepositItem

sealed class DepositHistoryState {
    object Loading : DepositHistoryState()
    data class Content(val page: PageState<DepositItem>) : DepositHistoryState()
    data class Error(val message: String?) : DepositHistoryState()
}
