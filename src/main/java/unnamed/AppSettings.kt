package unnamed

import android.content.Context
import android.content.SharedPreferences
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Device settings kept in the "app_settings" preferences. api_base_url holds the API base URL
 * (for example http://127.0.0.1:8080/api/v1/); requests go to its scheme, host and port.
 * bootstrap_url holds the address of the bootstrap document that names a moved API host.
 */
class AppSettings(context: Context) {
    val preferences: Lazy<SharedPreferences> = lazy {
        context.getSharedPreferences("app_settings", Context.MODE_PRIVATE)
    }

    /** The stored base URL, or [defaultApiBaseUrl] when none or an unparsable one is stored. */
    fun baseUrl(): HttpUrl =
        preferences.value.getString("api_base_url", null)?.toHttpUrlOrNull() ?: defaultApiBaseUrl

    companion object {
        val defaultApiBaseUrl: HttpUrl = "https://app.example/api/v1/".toHttpUrl()
    }
}
