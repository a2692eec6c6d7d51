/*
 * Screen states for the rank ladder: loading, a failure message, or loaded content whose optional
 * claim and message fields default to null.
 */
package unnamed

import com.app.beenoor.data.network.models.RankLadder

sealed class RankLadderState {
    object Loading : RankLadderState()
    data class Error(val message: String) : RankLadderState()
    data class Content(
        val ladder: RankLadder,
        val claiming: String? = null,
        val justClaimed: String? = null,
        val error: String? = null,
        val successMessage: String? = null
    ) : RankLadderState()
}
