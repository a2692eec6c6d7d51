/*
 * Streams chat messages pushed over a Pusher-protocol WebSocket as a cold Flow. Each collection of
 * messages() builds its own OkHttp client and opens one socket, and PusherEventListener handles
 * the incoming frames. The connection_established event must arrive first, because it supplies the
 * socket id that subscribe needs. After that, only message.sent events produce values. When either
 * side closes the socket, the channel closes and the flow completes.
 */
package unnamed

import com.app.beenoor.data.network.models.ChatMessage
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch
import com.squareup.moshi.Moshi
import org.json.JSONObject
import java.util.concurrent.TimeUnit
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

class ChatSocketMessages(
    private val appKey: String,
    private val chatSocket: ChannelAuthoriser
) {

    fun messages(): Flow<ChatMessage> = channelFlow {
        val key = "YOUR_PUSHER_APP_KEY"
        if (key.isBlank()) { close(); return@channelFlow }
        if (appKey.isBlank()) { close(); return@channelFlow }

        // newBuilder shares the original client's pool and dispatcher, but its interceptor lists
        // are copies. Clearing them leaves the shared client untouched.
        val builder = chatSocket.client.newBuilder()
        builder.interceptors().clear()
        builder.networkInterceptors().clear()
        // A 20-second ping lets OkHttp detect a dead connection and report it through onFailure.
        builder.pingInterval(20L, TimeUnit.SECONDS)
        val pusherClient = builder.build()
        val request = Request.Builder().url(chatSocket.socketUrl(key)).build()

        var connection: WebSocket? = null
        val listener = PusherEventListener(
            scope = this,
            channel = this,
            chatSocket = chatSocket,
            appKey = appKey
        )
        // An exception thrown while creating the socket becomes null, which ends the flow quietly
        // instead of failing the collector.
        connection = runCatching { pusherClient.newWebSocket(request, listener) }.getOrNull()
        if (connection == null) { close(); return@channelFlow }

        // Runs when the collector cancels or the channel closes. 1000 is the WebSocket
        // normal-closure code.
        awaitClose {
            connection?.close(1000, null)
        }
    }

    class PusherEventListener(
        private val scope: ProducerScope<ChatMessage>,
        private val channel: ProducerScope<ChatMessage>,
        private val chatSocket: ChannelAuthoriser,
        private val appKey: String
    ) : WebSocketListener() {
        private val messageAdapter = Moshi.Builder().build().adapter(ChatMessage::class.java)

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) { channel.close() }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) { channel.close() }

        override fun onMessage(webSocket: WebSocket, message: String) {
            val root = runCatching { JSONObject(message) }.getOrNull() ?: return
            val event = root.optString("event")

            when (event) {
                "pusher:connection_established" -> {
                    // The data field holds a JSON object encoded as a string, so it has to be
                    // parsed a second time. If that parse fails, the frame is ignored.
                    val socketId = runCatching { JSONObject(root.optString("data")) }.getOrNull()?.optString("socket_id") ?: return
                    if (socketId.isNotBlank()) {
                        // Launching in the producer scope means subscribe is cancelled along with
                        // the flow.
                        scope.launch { chatSocket.subscribe(webSocket, socketId, appKey) }
                    }
                }
                "message.sent" -> {
                    val data = runCatching { JSONObject(root.optString("data")) }.getOrNull() ?: return
                    val msg = data.optJSONObject("message") ?: return
                    // Read whole, so a pushed answer keeps its image and action cards.
                    val parsed = runCatching { messageAdapter.fromJson(msg.toString()) }.getOrNull() ?: return
                    // trySend never suspends. If the channel is full or already closed, the
                    // message is dropped.
                    channel.trySend(parsed)
                }
            }
        }
    }
}
