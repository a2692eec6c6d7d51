package unnamed

import java.io.IOException

/**
 * An error the API answered with: its code, message and field errors. It is an IOException so
 * that a throw from an OkHttp interceptor reaches the Retrofit caller unchanged.
 */
class ApiException(
    val code: String,
    override val message: String,
    val errors: Map<String, List<String>>? = null,
) : IOException(message) {
    // The screens read the server's message under these names too.
    val errorMessage: String get() = message
    val serverMessage: String get() = message
    val detail: String get() = message
}
