package unnamed

import com.app.beenoor.data.network.models.PromoHistoryResponse
import com.app.beenoor.data.network.models.PromoRedeemRequest
import com.app.beenoor.data.network.models.PromoRedeemResponse
import com.app.beenoor.data.network.models.PromoTodayResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface PromoApi {
    /** GET /promo/today — today's panel: eligibility, own code, winners, leaders. */
    @GET("promo/today")
    suspend fun promoToday(): PromoTodayResponse

    /** POST /promo/redeem — errors carry codes starting with PROMO_. */
    @POST("promo/redeem")
    suspend fun redeemPromo(@Body request: PromoRedeemRequest): PromoRedeemResponse

    /** GET /promo/history?limit= */
    @GET("promo/history")
    suspend fun getHistory(@Query("limit") limit: Int): PromoHistoryResponse
}
