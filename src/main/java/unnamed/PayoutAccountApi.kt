package unnamed

import com.app.beenoor.data.network.models.CreatePayoutAccountRequest
import com.app.beenoor.data.network.models.PayoutAccountResponse
import com.app.beenoor.data.network.models.PayoutAccountsResponse
import com.app.beenoor.data.network.models.SuccessResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Payout-account endpoints.
 */
interface PayoutAccountApi {

    /** GET /user/payout-accounts — list saved payout accounts. */
    @GET("user/payout-accounts")
    suspend fun getPayoutAccounts(): PayoutAccountsResponse

    /** POST /user/payout-accounts — add a payout account. */
    @POST("user/payout-accounts")
    suspend fun createPayoutAccount(@Body request: CreatePayoutAccountRequest): PayoutAccountResponse

    /** POST /user/payout-accounts/{uuid}/default — set the default payout account. */
    @POST("user/payout-accounts/{uuid}/default")
    suspend fun setDefaultPayoutAccount(@Path("uuid") uuid: String): PayoutAccountResponse

    /** DELETE /user/payout-accounts/{uuid} — delete a payout account. */
    @DELETE("user/payout-accounts/{uuid}")
    suspend fun deletePayoutAccount(@Path("uuid") uuid: String): SuccessResponse
}
