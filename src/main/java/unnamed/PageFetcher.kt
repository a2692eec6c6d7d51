package unnamed

import java.net.URL
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Reads the bootstrap document that names the current API host (see BootstrapRefresher).
 */
class PageFetcher(val settings: AppSettings) {
    /** The bootstrap document's address (bootstrap_url in app_settings); blank when none is set. */
    val endpointUrl: String get() = settings.preferences.value.getString("bootstrap_url", null).orEmpty()

    fun fetch(): String = URL(endpointUrl).readText()

    fun toHostOrNull(url: String): String? = url.trim().toHttpUrlOrNull()?.host
}
