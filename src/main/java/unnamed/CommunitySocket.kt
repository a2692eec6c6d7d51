package unnamed

import com.app.beenoor.data.network.models.CommunityMessage
import com.app.beenoor.data.network.models.CommunityMusic
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import okhttp3.OkHttpClient

/**
 * The community's realtime connection: the shared client, the socket URL, channel
 * authorisation and the JSON adapters for pushed messages and music.
 */
class CommunitySocket(
    val httpClient: OkHttpClient,
    storage: LocalStorage,
    settings: AppSettings,
    moshi: Moshi,
) {
    private val authoriser = ChannelAuthoriser(httpClient, storage, settings)
    val messageAdapter = moshi.adapter(CommunityMessage::class.java)
    val musicAdapter = moshi.adapter(CommunityMusic::class.java)

    /** The subscribe payload's auth, and the channel_data the server gives for presence channels. */
    data class Auth(val auth: String, val channelData: String? = null)

    /** The events of [channel] while the socket stays open. */
    fun connect(channel: String): Flow<ChatState2> = channelFlow { EventsCollector(channel, this@CommunitySocket)(this) }

    fun socketUrl(appKey: String): String = authoriser.socketUrl(appKey)

    /** Null when no session token is stored or the server refuses the channel. */
    fun authorise(socketId: String, channel: String): Auth? = authoriser.authorise(socketId, channel)
}
