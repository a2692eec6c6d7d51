package unnamed

import java.net.URL
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Reads the bootstrap document that names the current API host (see BootstrapRefresher).
 */
class PageFetcher(val settings: AppSettings) {
    fun fetch(): String = URL(endpointUrl).readText()

    fun toHostOrNull(url: String): String? = url.trim().toHttpUrlOrNull()?.host

    companion object {
        /** No bootstrap endpoint is configured in this build, so the domain stays as stored. */
        const val endpointUrl: String = ""
    }
}
