/*
 * Screen states: loading, an error with a message, or content holding the link, the team and the
 * members grouped by integer key, which defaults to empty.
 */
package unnamed

import com.app.beenoor.data.network.models.ReferralLinkData
import com.app.beenoor.data.network.models.ReferralMember
import com.app.beenoor.data.network.models.TeamDetailData

sealed class UiState {
    object Loading : UiState()

    data class Error(val message: String) : UiState()

    data class Content(
        val link: ReferralLinkData,
        val team: TeamDetailData,
        val members: Map<Int, List<ReferralMember>> = emptyMap(),
    ) : UiState()
}
