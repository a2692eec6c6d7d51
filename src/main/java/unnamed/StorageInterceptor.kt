package unnamed

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the stored session token (auth_token) as a Bearer Authorization header, and asks for JSON.
 */
class StorageInterceptor(private val storage: LocalStorage) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder().header("Accept", "application/json")
        storage.preferences().getString("auth_token", null)?.let {
            builder.header("Authorization", "Bearer $it")
        }
        return chain.proceed(builder.build())
    }
}
