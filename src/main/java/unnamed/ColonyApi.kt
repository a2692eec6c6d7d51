package unnamed

import com.app.beenoor.data.network.models.ColonyHistoryResponse
import com.app.beenoor.data.network.models.MyColonyResponse
import retrofit2.http.GET

/** The user's own colonies and their payout history. */
interface ColonyApi {
    /** GET /colonies/mine */
    @GET("colonies/mine")
    suspend fun getMyColony(): MyColonyResponse

    /** GET /colonies/history */
    @GET("colonies/history")
    suspend fun getHistory(): ColonyHistoryResponse
}
