/*
 * Models the promo code screen as loading, failed with a message, or loaded; only the loaded state
 * carries today's promo, the redeeming flag, error and info messages, the reward and the history.
 */
package unnamed

import com.app.beenoor.data.network.models.PromoHistoryItem
import com.app.beenoor.data.network.models.PromoReward
import com.app.beenoor.data.network.models.PromoToday

/** The promo code screen's state. */
sealed class PromoUiState {
    object Loading : PromoUiState()
    data class Failed(val message: String) : PromoUiState()
    data class Loaded(
        val today: PromoToday?,
        val isRedeeming: Boolean = false,
        val error: String? = null,
        val info: String? = null,
        val result: PromoReward? = null,
        val history: List<PromoHistoryItem> = emptyList(),
    ) : PromoUiState()
}
