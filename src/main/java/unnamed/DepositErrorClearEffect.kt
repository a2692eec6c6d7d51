/*
 * Clears a stored error message when a watched state holds any non-null value; calling it when the
 * value is null leaves the error as it is.
 */
package unnamed

import androidx.compose.runtime.MutableState

class DepositErrorClearEffect(
    private val state: MutableState<*>,
    private val errorMessage: MutableState<String?>,
) {
    suspend operator fun invoke() {
        if (state.value != null) {
            errorMessage.value = null
        }
    }
}
