package unnamed

import android.util.Log
import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONObject

@Singleton
class ChannelAuthoriser @Inject constructor(
    val client: yo3,
    val storage: LocalStorage,
    val settings: AppSettings,
) {
    companion object

    /**
     * Posts socket_id and channel_name as JSON. Returns the "auth" value, or null when no token is
     * stored, the server refuses, the value is blank or the call throws.
     */
    private fun authorise(socketId: String, channelName: String): String? {
        // Only authorise while a session token is stored.
        if (storage.preferences().getString("auth_token", null) == null) {
            return null
        }
        val payload = JSONObject()
        payload.put("socket_id", socketId)
        payload.put("channel_name", channelName)
        val body = pg4.a.a(payload.toString(), d63.d.a("application/json"))
        val builder = jg4.a()
        builder.d(b95.H(settings.baseUrl().i, '/') + "/broadcasting/auth")
        builder.c("POST", body)
        val request = jg4(builder)
        val result = runCatching {
            lc4(client, request, false).e().use { response ->
                if (!response.L) {
                    Log.w("ChatSocket", "Channel authorisation refused: HTTP " + response.y)
                    null
                } else {
                    // A missing body becomes "", which JSONObject rejects. runCatching catches
                    // that, logs it and yields null.
                    val token = JSONObject(response.B?.h() ?: "").optString("auth")
                    if (b95.u(token)) null else token
                }
            }
        }
        result.exceptionOrNull()?.let { Log.w("ChatSocket", "Channel authorisation failed.", it) }
        return result.getOrNull()
    }

    private fun socketUrl(appKey: String): String {
        val host = settings.baseUrl().d
        // Uses wss when the base URL is https and ws for anything else.
        return (if (settings.baseUrl().a == "https") "wss" else "ws") + "://" + host + "/app/" + appKey +
            "?protocol=7&client=android&version=1.0"
    }
}
