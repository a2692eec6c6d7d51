/*
 * Exposes the salary status as a StateFlow that starts at Loading. The status is loaded once on
 * creation and can be reloaded by calling load again, and each load replaces the state with
 * Content or Error.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** Loads the current user's salary status. */
@HiltViewModel
class SalaryViewModel @Inject constructor(
    private val repository: SalaryApi,
) : ViewModel() {

    private val _state = MutableStateFlow<SalaryState>(SalaryState.Loading)
    val state: StateFlow<SalaryState> = _state.asStateFlow()

    init { load() }

    fun load() {
        viewModelScope.launch {
            // Prefer a full-screen loader only until content first appears.
            if (_state.value !is SalaryState.Content) _state.value = SalaryState.Loading
            // A successful response with null data still counts as an error, and the fixed message
            // is used when the server sends none.
            _state.value = try {
                val response = repository.getSalary()
                val data = response.data
                if (response.success && data != null) {
                    SalaryState.Content(data)
                } else {
                    SalaryState.Error(response.message ?: "Could not load your salary.")
                }
            } catch (e: Throwable) {
                // Cancellation is rethrown so the coroutine stops instead of showing an error when
                // the scope is cleared.
                if (e is CancellationException) throw e
                // A blank or missing message from the converted exception falls back to a
                // connection hint.
                val apiException = ApiErrors.toApiException(e)
                SalaryState.Error(
                    apiException?.message?.takeIf { it.isNotBlank() }
                        ?: "Could not load your salary. Check your connection and try again."
                )
            }
        }
    }
}
