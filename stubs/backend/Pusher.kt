/*
 * Runs a Pusher-style socket server on the mock web server. Private and presence subscriptions
 * must carry the HMAC that broadcasting/auth signs. Presence members are tracked per socket, so
 * join and leave events go out only for a member's first and last socket. All connection state is
 * guarded by locking the shared State.
 */
package stubs.backend

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse

/**
 * The realtime side in the Pusher Channels protocol 7: ws://host/app/{key}, private and presence channels signed by
 * POST {api}/broadcasting/auth (Laravel style: auth = key:HMAC-SHA256(secret, "socket_id:channel[:channel_data]")).
 */
class Pusher(private val s: State) : Area {
    val key = "YOUR_PUSHER_APP_KEY"
    val secret = "stub-pusher-secret"

    class Conn(val socketId: String, val ws: WebSocket) {
        val channels = HashSet<String>()
    }

    private val conns = mutableListOf<Conn>()
    /** (socket id, channel) to the account that /broadcasting/auth signed it for. */
    private val authorised = HashMap<Pair<String, String>, String>()
    /** Presence channel to socket id to member id. */
    private val presence = HashMap<String, LinkedHashMap<String, String>>()

    fun sign(socketId: String, channel: String, channelData: String?): String {
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(secret.toByteArray(), "HmacSHA256")) }
        val text = "$socketId:$channel" + (channelData?.let { ":$it" } ?: "")
        return key + ":" + mac.doFinal(text.toByteArray()).joinToString("") { "%02x".format(it) }
    }

    private fun send(ws: WebSocket, event: String, channel: String?, data: Any?) {
        ws.send(json.toJson(mapOf("event" to event, "channel" to channel, "data" to json.toJson(data))))
    }

    /** Sends [event] to every socket subscribed to [channel]. */
    fun broadcast(channel: String, event: String, data: Any?, except: Conn? = null) = synchronized(s) {
        conns.filter { channel in it.channels && it !== except }.forEach { send(it.ws, event, channel, data) }
    }

    fun subscribers(channel: String): Int = synchronized(s) { conns.count { channel in it.channels } }

    private fun member(id: String): Map<String, Any?> = s.account(id).let { mapOf("name" to it.name, "username" to it.username) }

    private fun subscribe(conn: Conn, data: Map<*, *>) {
        val channel = data["channel"]?.toString() ?: return
        val channelData = data["channel_data"]?.toString()
        if (channel.startsWith("private-") || channel.startsWith("presence-")) {
            if (data["auth"] != sign(conn.socketId, channel, channelData)) {
                return send(conn.ws, "pusher:subscription_error", channel, mapOf("type" to "AuthError", "error" to "Invalid signature", "status" to 401))
            }
        }
        conn.channels += channel
        if (!channel.startsWith("presence-")) return send(conn.ws, "pusher_internal:subscription_succeeded", channel, emptyMap<String, Any>())
        val userId = channelData?.let { (runCatching { json.fromJson(it) }.getOrNull() as? Map<*, *>)?.get("user_id")?.toString() }
            ?: authorised[conn.socketId to channel] ?: return
        val members = presence.getOrPut(channel) { LinkedHashMap() }
        val isNew = userId !in members.values
        members[conn.socketId] = userId
        val ids = members.values.distinct()
        // The presence hash takes names from the account records rather than from the user_info in
        // channel_data, which is what Pusher hands to members.
        send(conn.ws, "pusher_internal:subscription_succeeded", channel,
            mapOf("presence" to mapOf("count" to ids.size, "ids" to ids, "hash" to ids.associateWith(::member))))
        if (isNew) broadcast(channel, "pusher_internal:member_added", mapOf("user_id" to userId, "user_info" to member(userId)), conn)
    }

    private fun leave(conn: Conn, channel: String) {
        conn.channels -= channel
        val members = presence[channel] ?: return
        val userId = members.remove(conn.socketId) ?: return
        if (userId !in members.values) broadcast(channel, "pusher_internal:member_removed", mapOf("user_id" to userId))
    }

    private inner class Listener(private val appKey: String) : WebSocketListener() {
        private var conn: Conn? = null

        override fun onOpen(webSocket: WebSocket, response: Response) = synchronized(s) {
            if (appKey != key) {
                send(webSocket, "pusher:error", null, mapOf("code" to 4001, "message" to "App key $appKey does not exist"))
                webSocket.close(4001, "unknown app key")
                return@synchronized
            }
            val c = Conn("${s.random.nextInt(1_000_000)}.${s.random.nextInt(1_000_000)}", webSocket)
            conn = c
            conns += c
            send(webSocket, "pusher:connection_established", null, mapOf("socket_id" to c.socketId, "activity_timeout" to 120))
        }

        override fun onMessage(webSocket: WebSocket, text: String) = synchronized(s) {
            val c = conn ?: return@synchronized
            val frame = runCatching { json.fromJson(text) as Map<*, *> }.getOrNull() ?: return@synchronized
            val data = frame["data"].let { d -> if (d is String) runCatching { json.fromJson(d) }.getOrNull() else d } as? Map<*, *> ?: emptyMap<String, Any>()
            // Only ping, subscribe and unsubscribe are handled. Client events and other frames are
            // dropped silently, whereas Pusher can relay client events on private and presence
            // channels when the app enables them.
            when (frame["event"]) {
                "pusher:ping" -> send(webSocket, "pusher:pong", null, emptyMap<String, Any>())
                "pusher:subscribe" -> subscribe(c, data)
                "pusher:unsubscribe" -> data["channel"]?.toString()?.let { leave(c, it) }
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(1000, null)
            gone()
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = gone()

        private fun gone() = synchronized(s) {
            val c = conn ?: return@synchronized
            conn = null
            conns -= c
            c.channels.toList().forEach { leave(c, it) }
        }
    }

    override fun routes(r: Router) {
        r.get("/app/{key}", auth = false) { c -> MockResponse().withWebSocketUpgrade(Listener(c.path("key"))) }
        r.post("broadcasting/auth") { c ->
            val socketId = c.required("socket_id", "socket id")
            val channel = c.required("channel_name", "channel name")
            val allowed = when {
                channel.startsWith("presence-community.") -> s.community.channels.any { "presence-community.${it.slug}" == channel }
                channel.startsWith("private-support.") -> channel == s.support.channel(c.me)
                else -> false
            }
            if (!allowed) fail(403, "CHANNEL_FORBIDDEN", "You may not join this channel.")
            authorised[socketId to channel] = c.me.id
            // A presence channel's member comes with the signature, as Laravel answers it.
            val channelData = if (channel.startsWith("presence-")) json.toJson(mapOf("user_id" to c.me.id, "user_info" to member(c.me.id))) else null
            mapOf("auth" to sign(socketId, channel, channelData), "channel_data" to channelData)
        }
    }
}
