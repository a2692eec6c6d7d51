/*
 * Runs as the producer block of a channel flow. It copies the shared HTTP client without its
 * interceptors, opens a WebSocket with a 20-second ping, and suspends until the channel closes;
 * then the socket is closed with code 1000. SocketEventListener turns each JSON frame into a
 * ChatState2 value via trySend and closes the producer when the socket closes or fails. A channel
 * subscription is launched only after a connection_established frame supplies a socket id.
 */
package unnamed

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject

/**
 * Opens the community WebSocket (Pusher protocol) for [channel] and forwards its events
 * to the producer as [ChatState2] values.
 */
class EventsCollector(
    val channel: String,
    val socket: CommunitySocket,
) : suspend (ProducerScope<ChatState2>) -> Unit {

    override suspend fun invoke(producer: ProducerScope<ChatState2>) {
        if ("YOUR_PUSHER_APP_KEY".isBlank()) {
            producer.close()
            return
        }
        // A blank channel closes the producer before any connection is made, so collectors see an
        // empty flow.
        if (channel.isBlank()) {
            producer.close()
            return
        }
        val builder = socket.httpClient.newBuilder()
        // Clearing the lists on the builder leaves the interceptors of socket.httpClient
        // untouched.
        builder.interceptors().clear()
        builder.networkInterceptors().clear()
        builder.pingInterval(20L, TimeUnit.SECONDS)
        val client = builder.build()
        val requestBuilder = Request.Builder()
        requestBuilder.url(socket.socketUrl("YOUR_PUSHER_APP_KEY"))
        val request = requestBuilder.build()
        val listener = SocketEventListener(producer, producer, socket, channel)
        // If opening the socket throws, the producer is closed instead of the exception
        // propagating.
        val webSocket = runCatching { client.newWebSocket(request, listener) }.getOrNull()
        if (webSocket == null) {
            producer.close()
            return
        }
        // awaitClose also returns when the collector cancels, so the socket is closed in either
        // case.
        producer.awaitClose { webSocket.close(1000, null) }
    }

    /**
     * launchScope and producer receive the same object where this file constructs the listener.
     * One is used to launch coroutines, the other to send and close.
     */
    class SocketEventListener(
        private val launchScope: ProducerScope<ChatState2>,
        private val producer: ProducerScope<ChatState2>,
        private val socket: CommunitySocket,
        private val channel: String,
    ) : WebSocketListener() {

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            producer.close()
        }

        /**
         * A failure, including a missed ping reply, ends the flow without an error, because the
         * Throwable is dropped.
         */
        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            producer.close()
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            // Frames that are not JSON objects are ignored. Every branch below uses trySend, so an
            // event is lost without notice if the channel cannot accept it.
            val root = runCatching { JSONObject(text) }.getOrNull() ?: return
            when (root.optString("event")) {
                "message.sent" -> {
                    val payload = runCatching {
                        JSONObject(root.optString("data"))
                            .optJSONObject("message")
                            ?.toString()
                    }.getOrNull() ?: return
                    val msg = runCatching { socket.messageAdapter.fromJson(payload) }
                        .getOrNull()
                    // Messages with a blank id are discarded.
                    if (msg != null && msg.id.isNotBlank()) {
                        producer.trySend(ChatState2.Message(msg))
                    }
                }
                "pusher_internal:subscription_succeeded" -> {
                    val count = runCatching {
                        JSONObject(root.optString("data"))
                            .optJSONObject("presence")
                            ?.optInt("count", 0)
                    }.getOrNull() ?: 0
                    producer.trySend(ChatState2.Connected(count))
                }
                "pusher_internal:member_removed" -> {
                    // Member joins and leaves are sent as deltas of +1 and -1, not as totals.
                    producer.trySend(ChatState2.OnlineChanged(-1))
                }
                "music.voted" -> {
                    val payload = runCatching { JSONObject(root.optString("data")) }.getOrNull()
                        ?: return
                    producer.trySend(
                        ChatState2.MusicVoted(
                            payload.optLong("seq"),
                            payload.optInt("votes"),
                            payload.optInt("votes_needed", 5)
                        )
                    )
                }
                "message.removed" -> {
                    val id = runCatching { JSONObject(root.optString("data")).optString("id") }
                        .getOrNull()
                    if (!id.isNullOrBlank()) producer.trySend(ChatState2.Removed(id))
                }
                "pusher_internal:member_added" -> {
                    producer.trySend(ChatState2.OnlineChanged(1))
                }
                "pusher:connection_established" -> {
                    val socketId = runCatching {
                        JSONObject(root.optString("data")).optString("socket_id")
                    }.getOrNull()
                    if (!socketId.isNullOrBlank()) {
                        // The subscription runs in the producer's scope, so it shares the flow's
                        // lifetime and is cancelled with it.
                        launchScope.launch { CommunitySocketSubscribeCoroutine(webSocket, socket, socketId, channel) }
                    }
                }
                "music.changed" -> {
                    val payload = runCatching {
                        JSONObject(root.optString("data"))
                            .optJSONObject("music")
                            ?.toString()
                    }.getOrNull() ?: return
                    val track = runCatching { socket.musicAdapter.fromJson(payload) }
                        .getOrNull() ?: return
                    // The parsed track is forwarded as a copy with its first constructor property
                    // set to true.
                    producer.trySend(ChatState2.MusicChanged(track.copy(true)))
                }
            }
        }
    }
}
