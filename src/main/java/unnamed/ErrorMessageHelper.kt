/*
 * Turns an error into display text: API message, then exception message, then a fallback.
 */
@file:JvmName("ErrorMessageHelper")

package unnamed

/**
 * 返回可读的错误信息
 */
fun readableMessage(e: Throwable): String {
    e.toApiException()?.message?.takeIf { it.isNotBlank() }?.let { return it }
    return e.message?.takeIf { it.isNotBlank() } ?: "Something went wrong. Please try again."
}
