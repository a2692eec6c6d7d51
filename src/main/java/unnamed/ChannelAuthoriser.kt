package unnamed

import android.util.Log
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.WebSocket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

@Singleton
class ChannelAuthoriser @Inject constructor(
    val client: OkHttpClient,
    val storage: LocalStorage,
    val settings: AppSettings,
) {
    companion object

    /**
     * Posts socket_id and channel_name as JSON. Returns the "auth" value with the presence
     * channel_data, if any, or null when no token is stored, the server refuses, the value is blank
     * or the call throws.
     */
    fun authorise(socketId: String, channelName: String): CommunitySocket.Auth? {
        // Only authorise while a session token is stored.
        if (storage.preferences().getString("auth_token", null) == null) {
            return null
        }
        val payload = JSONObject()
        payload.put("socket_id", socketId)
        payload.put("channel_name", channelName)
        val body = payload.toString().toRequestBody("application/json".toMediaType())
        val builder = Request.Builder()
        builder.url(settings.baseUrl().toString().trimEnd('/') + "/broadcasting/auth")
        builder.method("POST", body)
        val request = builder.build()
        val result = runCatching {
            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    Log.w("ChatSocket", "Channel authorisation refused: HTTP " + response.code)
                    null
                } else {
                    // A missing body becomes "", which JSONObject rejects. runCatching catches
                    // that, logs it and yields null.
                    val answer = JSONObject(response.body?.string() ?: "")
                    val token = answer.optString("auth")
                    if (token.isBlank()) null else CommunitySocket.Auth(token, answer.optString("channel_data").ifBlank { null })
                }
            }
        }
        result.exceptionOrNull()?.let { Log.w("ChatSocket", "Channel authorisation failed.", it) }
        return result.getOrNull()
    }

    /** Authorises [channelName] and sends the pusher:subscribe frame; nothing is sent without auth. */
    suspend fun subscribe(webSocket: WebSocket, socketId: String, channelName: String) {
        val auth = withContext(Dispatchers.IO) { authorise(socketId, channelName) } ?: return
        val data = JSONObject().put("channel", channelName).put("auth", auth.auth)
        // A presence channel's auth comes with channel_data, which the subscribe frame carries.
        auth.channelData?.let { data.put("channel_data", it) }
        webSocket.send(JSONObject().put("event", "pusher:subscribe").put("data", data).toString())
    }

    fun socketUrl(appKey: String): String {
        // The port too: a base URL such as http://127.0.0.1:8080/api/v1/ serves its socket on 8080.
        val host = settings.baseUrl().let { it.host + ":" + it.port }
        // Uses wss when the base URL is https and ws for anything else.
        return (if (settings.baseUrl().scheme == "https") "wss" else "ws") + "://" + host + "/app/" + appKey +
            "?protocol=7&client=android&version=1.0"
    }
}
