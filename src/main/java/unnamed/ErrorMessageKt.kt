package unnamed

/**
 * A short description of an error. Prefers the API error message
 * and only falls back to the raw exception message.
 */
fun readableMessage(error: Throwable): String =
    error.toApiException()?.message?.takeIf(String::isNotBlank)
        ?: error.message?.takeIf(String::isNotBlank)
        ?: "Something went wrong. Please try again."
