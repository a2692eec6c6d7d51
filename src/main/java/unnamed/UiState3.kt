package unnamed

/**
 * UI state.
 *
 * @property busy whether an operation is in flight.
 * @property error an error message, or null.
 * @property errorCode an error code, or null.
 * @property fieldErrors per-field error messages.
 * @property message a success message, or null.
 */
data class UiState3(
    val busy: Boolean = false,
    val error: String? = null,
    val errorCode: String? = null,
    val fieldErrors: Map<String, List<String>> = emptyMap(),
    val message: String? = null
) {
    /** Returns a copy with [message] set and busy cleared. */
    fun succeeded(message: String? = null) =
        copy(busy = false, message = message, error = error, errorCode = errorCode, fieldErrors = fieldErrors)

    /**
     * Prints all five fields in declaration order under the name UiState, not UiState3.
     */
    override fun toString(): String =
        "UiState(busy=$busy, error=$error, errorCode=$errorCode, fieldErrors=$fieldErrors, message=$message)"
}
