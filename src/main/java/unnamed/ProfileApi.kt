package unnamed

import com.app.beenoor.data.network.models.ChangePasswordRequest
import com.app.beenoor.data.network.models.ProfileResponse
import com.app.beenoor.data.network.models.SuccessResponse
import com.app.beenoor.data.network.models.UpdateProfileRequest
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part

interface ProfileApi {
    /** GET /user/profile — the user and lifetime totals. */
    @GET("user/profile")
    suspend fun getProfile(): ProfileResponse

    /** PUT /user/profile — only the non-null fields of the request are changed. */
    @PUT("user/profile")
    suspend fun updateProfile(@Body request: UpdateProfileRequest): ProfileResponse

    /** POST /user/avatar — multipart, one "avatar" file part. */
    @Multipart
    @POST("user/avatar")
    suspend fun uploadAvatar(@Part avatar: MultipartBody.Part): ProfileResponse

    /** POST /user/change-password */
    @POST("user/change-password")
    suspend fun changePassword(@Body request: ChangePasswordRequest): SuccessResponse
}
