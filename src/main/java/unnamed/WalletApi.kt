package unnamed

import com.app.beenoor.data.network.models.AppConfigResponse
import retrofit2.http.GET

interface WalletApi {
    /** GET /app/config — remote app configuration (theme, images, community, apk). */
    @GET("app/config")
    suspend fun getAppConfig(): AppConfigResponse
}
