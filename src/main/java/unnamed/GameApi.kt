package unnamed

import com.app.beenoor.data.network.models.ScratchIndexResponse
import com.app.beenoor.data.network.models.ScratchResponse
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/** Scratch cards. */
interface GameApi {
    /** GET /scratch — pending cards, tasks and today's winnings. */
    @GET("scratch")
    suspend fun getScratchIndex(): ScratchIndexResponse

    /** POST /scratch/{uuid} — scratches one card; errors SCRATCH_ALREADY_DONE, SCRATCH_EXPIRED, SCRATCH_NOT_FOUND. */
    @POST("scratch/{uuid}")
    suspend fun scratch(@Path("uuid") uuid: String): ScratchResponse
}
