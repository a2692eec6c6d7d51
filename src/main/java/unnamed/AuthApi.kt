package unnamed

import com.app.beenoor.data.network.models.DeviceListResponse
import com.app.beenoor.data.network.models.ForgotPasswordRequest
import com.app.beenoor.data.network.models.LoginRequest
import com.app.beenoor.data.network.models.LoginResponse
import com.app.beenoor.data.network.models.ReleaseDeviceRequest
import com.app.beenoor.data.network.models.ResetPasswordCodeRequest
import com.app.beenoor.data.network.models.SimpleMessageResponse
import com.app.beenoor.data.network.models.SuccessResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Sign-in, password reset and device endpoints. Paths are relative to the Retrofit base URL.
 */
interface AuthApi {
    /** POST /auth/login — the token comes back in data.token. */
    @POST("auth/login")
    suspend fun login(@Body request: LoginRequest): LoginResponse

    /** POST /auth/forgot-password — emails a reset code. */
    @POST("auth/forgot-password")
    suspend fun forgotPassword(@Body request: ForgotPasswordRequest): SimpleMessageResponse

    /** POST /auth/reset-password — sets a new password with the emailed code. */
    @POST("auth/reset-password")
    suspend fun resetPasswordCode(@Body request: ResetPasswordCodeRequest): SimpleMessageResponse

    /** GET /auth/devices — devices signed in to this account. */
    @GET("auth/devices")
    suspend fun getDevices(): DeviceListResponse

    /** POST /auth/devices/release — frees a device slot. */
    @POST("auth/devices/release")
    suspend fun releaseDevice(@Body request: ReleaseDeviceRequest): SuccessResponse
}
