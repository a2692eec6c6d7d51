package unnamed

import com.app.beenoor.data.network.models.WithdrawalByAccountRequest
import com.app.beenoor.data.network.models.WithdrawalCreatedResponse
import com.app.beenoor.data.network.models.WithdrawalMethodsResponse
import com.app.beenoor.data.network.models.WithdrawalStatusResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface WithdrawalApi {
    /** GET /withdrawals/methods — limits, channels, payout accounts and any wallet freeze. */
    @GET("withdrawals/methods")
    suspend fun getWithdrawalMethods(): WithdrawalMethodsResponse

    /** POST /withdrawals — to a saved payout account. */
    @POST("withdrawals")
    suspend fun createWithdrawal(@Body request: WithdrawalByAccountRequest): WithdrawalCreatedResponse

    /** GET /withdrawals/{id} */
    @GET("withdrawals/{id}")
    suspend fun getWithdrawal(@Path("id") id: String): WithdrawalStatusResponse
}
