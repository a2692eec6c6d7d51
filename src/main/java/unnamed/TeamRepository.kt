package unnamed

import com.app.beenoor.data.network.models.ReferralListResponse
import com.app.beenoor.data.network.models.TeamDetailData

/** The referral team, the invite link and commissions. */
class TeamRepository(val api: TeamApi) {
    /** The team by level, or null when the server has none to give. */
    suspend fun loadMyTeam(): TeamDetailData? = api.getTeamDetail().takeIf { it.success }?.data

    suspend fun fetchReferralList(level: Int, page: Int): ReferralListResponse = api.getReferrals(level, page)
}
