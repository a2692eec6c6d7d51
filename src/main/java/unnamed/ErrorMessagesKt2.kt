package unnamed

/**
 * Picks the message to show for [t]: the server's message, else the throwable's own,
 * else a generic one.
 */
internal fun readableMessage(t: Throwable): String {
    // A blank message counts as absent at each step, so the next source is tried.
    val serverMessage = ApiErrors.toApiException(t)?.serverMessage?.takeIf { it.isNotBlank() }
    if (serverMessage != null) {
        return serverMessage
    }
    return t.message?.takeIf { it.isNotBlank() } ?: "Something went wrong. Please try again."
}
