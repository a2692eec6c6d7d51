/*
 * Models the withdrawal history screen as loading, a loaded PageState of WithdrawalItems, or an
 * error message.
 */
package unnamed

import com.app.beenoor.data.network.models.WithdrawalItem

/** The withdrawal history screen's state. */
sealed class PageStateSuccess {
    object Loading : PageStateSuccess()
    data class Content(val page: PageState<WithdrawalItem>) : PageStateSuccess()
    data class Error(val message: String) : PageStateSuccess()
}
