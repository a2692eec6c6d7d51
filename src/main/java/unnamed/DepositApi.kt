package unnamed

import com.app.beenoor.data.network.models.CreateDepositResponse
import com.app.beenoor.data.network.models.DepositListResponse
import com.app.beenoor.data.network.models.DepositMethodsResponse
import com.app.beenoor.data.network.models.DepositRequest
import com.app.beenoor.data.network.models.DepositStatusResponse
import com.app.beenoor.data.network.models.TransactionListResponse
import com.app.beenoor.data.network.models.WithdrawalListResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/** The API behind FinancialRepository: deposits and the money histories. */
interface DepositApi {
    /** GET /deposits/methods */
    @GET("deposits/methods")
    suspend fun getPaymentMethods(): DepositMethodsResponse

    /** POST /deposits — answers DUPLICATE_REQUEST when the idempotency key was already used. */
    @POST("deposits")
    suspend fun createDeposit(@Body request: DepositRequest): CreateDepositResponse

    /** GET /deposits/{id} */
    @GET("deposits/{id}")
    suspend fun getDeposit(@Path("id") id: String): DepositStatusResponse

    /** POST /deposits/{id}/proof — multipart text parts "method", "date", "amount" and file "proof". */
    @Multipart
    @POST("deposits/{id}/proof")
    suspend fun submitDepositProof(
        @Path("id") id: String,
        @Part("method") method: RequestBody,
        @Part("date") date: RequestBody,
        @Part("amount") amount: RequestBody,
        @Part proof: MultipartBody.Part?,
    ): DepositStatusResponse

    /** GET /deposits?page= */
    @GET("deposits")
    suspend fun getDeposits(@Query("page") page: Int): DepositListResponse

    /** GET /withdrawals?page= */
    @GET("withdrawals")
    suspend fun getWithdrawals(@Query("page") page: Int): WithdrawalListResponse

    /** GET /transactions?page= */
    @GET("transactions")
    suspend fun getTransactions(@Query("page") page: Int): TransactionListResponse
}
