/*
 * Retrofit interface for the community endpoints. It lists channels, pages through and posts to a
 * channel's messages, reads and skips the shared music, and searches mentions. Each suspend call
 * returns the parsed body, and it throws on a non-2xx response or a network failure.
 */
package unnamed

import com.app.beenoor.data.network.models.CommunityChannelsResponse
import com.app.beenoor.data.network.models.CommunityMentionsResponse
import com.app.beenoor.data.network.models.CommunityMessageResponse
import com.app.beenoor.data.network.models.CommunityMessagesResponse
import com.app.beenoor.data.network.models.CommunityMusicResponse
import com.app.beenoor.data.network.models.CommunityPostRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CommunityApi {
    @GET("community")
    suspend fun getChannels(): CommunityChannelsResponse

    /**
     * Both cursors default to null, and Retrofit leaves null query parameters out of the URL, so a
     * call with no cursors fetches without any paging.
     */
    @GET("community/{slug}/messages")
    suspend fun getMessages(
        @Path("slug") channel: String,
        @Query("before") before: String? = null,
        @Query("after") after: String? = null,
    ): CommunityMessagesResponse

    @POST("community/{slug}/messages")
    suspend fun postMessage(
        @Path("slug") channel: String,
        @Body body: CommunityPostRequest,
    ): CommunityMessageResponse

    @GET("community/music")
    suspend fun getMusic(): CommunityMusicResponse

    @GET("community/mentions")
    suspend fun searchMentions(@Query("q") query: String): CommunityMentionsResponse

    @POST("community/music/skip")
    suspend fun skipMusic(): CommunityMusicResponse
}
