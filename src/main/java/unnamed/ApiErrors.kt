/*
 * Converts failures from network calls into ApiException values. An ApiException passes through
 * unchanged, an HttpException has its error body parsed as JSON into ApiErrorResponse, and any
 * other throwable yields null. The Throwable extension only delegates to the object.
 */
package unnamed

import com.app.beenoor.data.network.models.ApiErrorResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CancellationException
import retrofit2.HttpException

object ApiErrors {
val apiErrorAdapter: JsonAdapter<ApiErrorResponse> by lazy {
    Moshi.Builder().build().adapter(ApiErrorResponse::class.java)
}

fun toApiException(e: Throwable): ApiException? {
    return when (e) {
        is ApiException -> e
        is HttpException -> {
            val errorResponse = extractErrorResponse(e)
            // A missing, blank or unparseable body falls back to a generic SERVER_ERROR exception,
            // so every HttpException produces a non-null result.
            errorResponse?.let { errorBody ->
                ApiException(
                    errorBody.code,
                    errorBody.message,
                    errorBody.errors
                )
            } ?: ApiException("SERVER_ERROR", "Something went wrong. Please try again.")
        }
        else -> null
    }
}

fun extractErrorResponse(exception: HttpException): ApiErrorResponse? {
    // Reading the body can throw, and any such failure is treated as no body.
    val errorBody = runCatching {
        exception.response()?.errorBody()?.string()
    }.getOrNull()

    return errorBody?.takeIf { it.isNotBlank() }?.let { 
        runCatching { 
            apiErrorAdapter.fromJson(it) 
        }.getOrNull() 
    }
}
}

fun Throwable.toApiException(): ApiException? = ApiErrors.toApiException(this)

/** runCatching for a call that may suspend: a cancellation is passed on, not caught as a failure. */
inline fun <T> runCancellable(block: () -> T): Result<T> =
    runCatching(block).onFailure { if (it is CancellationException) throw it }
