package unnamed

import com.app.beenoor.data.network.models.CommissionResponse
import com.app.beenoor.data.network.models.ReferralLinkResponse
import com.app.beenoor.data.network.models.ReferralListResponse
import com.app.beenoor.data.network.models.TeamDetailResponse
import retrofit2.http.GET
import retrofit2.http.Query

/** Referral team, invite link and commissions. */
interface TeamApi {
    /** GET /team/detail — levels with members, investment and rates. */
    @GET("team/detail")
    suspend fun getTeamDetail(): TeamDetailResponse

    /** GET /referrals/link */
    @GET("referrals/link")
    suspend fun getReferralLink(): ReferralLinkResponse

    /** GET /referrals?level=&page= — members of one level. */
    @GET("referrals")
    suspend fun getReferrals(@Query("level") level: Int, @Query("page") page: Int): ReferralListResponse

    /** GET /commissions?page= */
    @GET("commissions")
    suspend fun getCommissions(@Query("page") page: Int): CommissionResponse
}
