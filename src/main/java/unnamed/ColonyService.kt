package unnamed

import com.app.beenoor.data.network.models.ColonyCatalogueResponse
import com.app.beenoor.data.network.models.PurchaseRequest
import com.app.beenoor.data.network.models.SimpleMessageResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/** The colony catalogue and purchase, paid from the in-app wallet. */
interface ColonyService {
    /** GET /colonies */
    @GET("colonies")
    suspend fun getCatalogue(): ColonyCatalogueResponse

    /** POST /colonies/purchase */
    @POST("colonies/purchase")
    suspend fun purchase(@Body request: PurchaseRequest): SimpleMessageResponse
}
