package unnamed

import com.app.beenoor.data.network.models.CommissionItem
import com.app.beenoor.data.network.models.CommissionMeta

/** The commissions screen's state; meta carries the totals of the last page read. */
sealed class HistoryUiState {
    object Loading : HistoryUiState()
    data class Success(val data: PageState<CommissionItem>, val meta: CommissionMeta) : HistoryUiState()
    data class Error(val message: String) : HistoryUiState()
}
