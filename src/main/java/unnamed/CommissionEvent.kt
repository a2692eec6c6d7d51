package unnamed

import com.app.beenoor.data.network.models.CommissionItem

/** What the commissions screen reports to its view model. */
sealed class CommissionEvent {
    data class ItemClicked(val item: CommissionItem) : CommissionEvent()
    object LoadMore : CommissionEvent()
}
