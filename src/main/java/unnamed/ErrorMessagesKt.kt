package unnamed

/**
 * Returns a friendly, human message for any thrown [Throwable].
 *
 * Prefers the parsed [ApiException] payload,
 * then falls back to the raw exception message, then to a generic fallback.
 * Never returns null or blank.
 */
fun Throwable.readableMessage(): String {
  ApiErrors.toApiException(this)?.errorMessage?.takeIf { it.isNotBlank() }?.let { return it }
  // Blank text at either step falls through, so whitespace-only messages never reach the user.
  message?.takeIf { it.isNotBlank() }?.let { return it }
  return "Something went wrong. Please try again."
}
