package unnamed

import com.app.beenoor.data.network.models.SimpleMessageResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface PushApi {
    /**
     * POST /user/push-token with {"token": "..."}. A null token is left out of the body, which
     * clears the token stored for this device.
     */
    @POST("user/push-token")
    suspend fun updateToken(@Body body: Map<String, String?>): SimpleMessageResponse
}
