package unnamed

import android.util.Log
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.json.JSONObject

/**
 * Follows a move of the platform's API domain.
 *
 * The bootstrap endpoint serves a small JSON document that names the
 * current API base URL:
 *
 * ```json
 * { "api": "https://example.com" }
 * ```
 *
 * When it names a different https host, that host is stored as the new
 * API base URL.
 */
class BootstrapRefresher(
    private val client: PageFetcher
) {
    /**
     * Follows a domain move if there is one to follow.
     *
     * @return true when a new API base URL was stored.
     */
    fun refresh(): Boolean {
        if (client.endpointUrl.isBlank()) return false
        val body = runCancellable { client.fetch() }.getOrNull() ?: return false
        val api = runCatching {
            JSONObject(body).optString("api").takeUnless { it.isBlank() }
        }.getOrNull() ?: return false
        if (client.settings.baseUrl().host == client.toHostOrNull(api)) return false
        val settings = client.settings
        val url = try {
            api.trim().toHttpUrl()
        } catch (e: IllegalArgumentException) {
            null
        }
        var moved = false
        if (url != null && url.scheme == "https" && url.host.contains('.')) {
            val editor = settings.preferences.value.edit()
            val builder = AppSettings.defaultApiBaseUrl.newBuilder()
            builder.scheme(url.scheme)
            builder.host(url.host)
            builder.port(url.port)
            editor.putString("api_base_url", builder.build().toString()).commit()
            moved = true
        }
        if (moved) {
            Log.i("Bootstrap", "Platform moved; this install now points at ${client.settings.baseUrl().host}")
        }
        return moved
    }
}
