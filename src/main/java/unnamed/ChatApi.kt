package unnamed

import com.app.beenoor.data.network.models.ChatThreadResponse
import com.app.beenoor.data.network.models.ClaimBonusResponse
import com.app.beenoor.data.network.models.DashboardResponse
import com.app.beenoor.data.network.models.NotificationListResponse
import com.app.beenoor.data.network.models.SendChatRequest
import com.app.beenoor.data.network.models.SendChatResponse
import com.app.beenoor.data.network.models.SimpleMessageResponse
import com.app.beenoor.data.network.models.TeamResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The home API behind ChatRepository: dashboard, team summary, notifications and support chat.
 */
interface ChatApi {
    /** GET /dashboard */
    @GET("dashboard")
    suspend fun getDashboard(): DashboardResponse

    /** POST /dashboard/welcome-bonus — claims the welcome gift. */
    @POST("dashboard/welcome-bonus")
    suspend fun claimWelcomeBonus(): ClaimBonusResponse

    /** GET /team — team summary by level. */
    @GET("team")
    suspend fun getTeam(): TeamResponse

    /** GET /notifications?page= */
    @GET("notifications")
    suspend fun getNotifications(@Query("page") page: Int): NotificationListResponse

    /** POST /notifications/read-all */
    @POST("notifications/read-all")
    suspend fun markAllNotificationsRead(): SimpleMessageResponse

    /** POST /notifications/{id}/read */
    @POST("notifications/{id}/read")
    suspend fun markNotificationRead(@Path("id") id: String): SimpleMessageResponse

    /** GET /support/chat?chat_id= — the support thread; a null id means the user's own thread. */
    @GET("support/chat")
    suspend fun getChat(@Query("chat_id") chatId: String? = null): ChatThreadResponse

    /** GET /support/chat?after= — messages newer than the message id [after]. */
    @GET("support/chat")
    suspend fun getThread(@Query("after") after: String? = null): ChatThreadResponse

    /** POST /support/chat/messages — a text message. */
    @POST("support/chat/messages")
    suspend fun sendChat(@Body request: SendChatRequest): SendChatResponse

    /** POST /support/chat/attachments — multipart: "body" text part and "attachment" image part. */
    @Multipart
    @POST("support/chat/attachments")
    suspend fun sendChatWithAttachment(
        @Part("body") body: RequestBody,
        @Part attachment: MultipartBody.Part,
    ): SendChatResponse

    /** POST /support/chat/read — marks the support thread read. */
    @POST("support/chat/read")
    suspend fun markRead(): SimpleMessageResponse
}
