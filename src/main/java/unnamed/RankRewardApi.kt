/*
 * Declares two Retrofit suspend calls: reading the rank ladder, and claiming one tier, whose
 * string is placed into the URL path.
 */
package unnamed

import com.app.beenoor.data.network.models.ClaimRankResponse
import com.app.beenoor.data.network.models.RankLadderResponse
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface RankRewardApi {
    /** GET /rank-rewards — the ladder of tiers. */
    @GET("rank-rewards")
    suspend fun getRankLadder(): RankLadderResponse

    /** POST /rank-rewards/{tier}/claim */
    @POST("rank-rewards/{tier}/claim")
    suspend fun claimRank(@Path("tier") tier: String): ClaimRankResponse
}
