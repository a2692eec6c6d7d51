package unnamed

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * OkHttp interceptor that sends a request to the scheme, host and port of the
 * current base URL when its host or scheme differ from it.
 */
class AuthHeaderInterceptor(
    private val authSource: AppSettings
) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val baseUrl = authSource.baseUrl()
        val originalUrl = originalRequest.url

        // Port is not compared, so a request matching host and scheme passes unchanged even on
        // another port.
        if (originalUrl.host == baseUrl.host && originalUrl.scheme == baseUrl.scheme) {
            return chain.proceed(originalRequest)
        }

        // Path, query and fragment are kept; only scheme, host and port are replaced. Headers and
        // body carry over too.
        val newUrl = originalUrl.newBuilder()
            .scheme(baseUrl.scheme)
            .host(baseUrl.host)
            .port(baseUrl.port)
            .build()

        val newRequest = originalRequest.newBuilder()
            .url(newUrl)
            .build()

        return chain.proceed(newRequest)
    }
}
