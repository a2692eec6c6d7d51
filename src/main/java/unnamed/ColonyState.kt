/*
 * The colony screen is in one of three states: loading, an error with a message, or content with
 * colonies, history, seconds remaining per key and a refresh flag.
 */
package unnamed

import com.app.beenoor.data.network.models.ColonyHistoryItem
import com.app.beenoor.data.network.models.UserColonyDetails

sealed class ColonyState {
    object Loading : ColonyState()
    data class Content(
        val colonies: List<UserColonyDetails>,
        val history: List<ColonyHistoryItem>,
        val secondsRemaining: Map<String, Long> = emptyMap(),
        val isRefreshing: Boolean = false
    ) : ColonyState()
    data class Error(val message: String) : ColonyState()
}
