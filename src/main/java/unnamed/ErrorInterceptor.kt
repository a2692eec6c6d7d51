package unnamed

import com.app.beenoor.data.network.models.ApiErrorResponse
import com.squareup.moshi.Moshi
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Turns an unsuccessful response whose body is the API's error JSON into an [ApiException]
 * thrown to the caller. A 401 with code UNAUTHENTICATED means the session has ended; it is
 * reported through [ConfigStore.sessionExpired], and a DEVICE_BLOCKED (reason as its message, the
 * until and permanent fields as errors) through [ConfigStore.deviceBlock], and a MAINTENANCE_MODE
 * through [ConfigStore.startupError]. Other error bodies pass through unchanged.
 */
class ErrorInterceptor(
    private val moshi: Moshi,
    private val configStore: ConfigStore,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.isSuccessful) return response
        val error = runCatching {
            moshi.adapter(ApiErrorResponse::class.java).fromJson(response.peekBody(MAX_ERROR_BODY).string())
        }.getOrNull() ?: return response
        if (response.code == 401 && error.code == "UNAUTHENTICATED") {
            configStore.sessionExpired.value = true
        }
        if (error.code == "DEVICE_BLOCKED") {
            val until = error.errors?.get("until")?.firstOrNull()
            configStore.deviceBlock.value =
                DeviceBlock(error.message, error.errors?.get("permanent")?.firstOrNull() == "true", until)
        }
        if (error.code == "MAINTENANCE_MODE") configStore.startupError.value = error.code to error.message
        response.close()
        throw ApiException(error.code, error.message, error.errors)
    }

    private companion object {
        const val MAX_ERROR_BODY = 64L * 1024
    }
}
