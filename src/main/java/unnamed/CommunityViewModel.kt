/*
 * Exposes community channel state as a StateFlow and fills it from one repository call per load.
 * Each load first shows a loading or refreshing state. It then ends in Loaded for a successful
 * response that carries data, or in Error with the server's message or a fallback.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Drives the Community screen. It starts by loading the channel list.
 */
class CommunityViewModel @Inject constructor(private val repo: CommunityApi) : ViewModel() {

    private val _state = MutableStateFlow<CommunityState>(CommunityState.Loading)
    val stateFlow: StateFlow<CommunityState> = _state.asStateFlow()

    init { load() }

    fun load() {
        viewModelScope.launch {
            val prev = _state.value
            // Channels that are already loaded stay visible while refreshing; any other state goes
            // back to full Loading.
            _state.value = when (prev) {
                is CommunityState.Loaded -> prev.copy(isRefreshing = true)
                else -> CommunityState.Loading
            }
            try {
                val resp = repo.getChannels()
                val data = resp.data
                // A successful response alone is not enough: a null data payload also yields
                // Error.
                _state.value = if (resp.success && data != null) {
                    CommunityState.Loaded(
                        enabled = data.enabled,
                        channels = data.channels.orEmpty(),
                    )
                } else {
                    CommunityState.Error(resp.message ?: "Could not open the community")
                }
            } catch (t: Throwable) {
                // Cancellation is rethrown so the coroutine stops instead of posting an Error.
                if (t is CancellationException) throw t
                val message = ApiErrors.toApiException(t)?.serverMessage
                    ?.takeIf { it.isNotBlank() }
                    ?: "Could not open the community. Check your connection and try again."
                _state.value = CommunityState.Error(message)
            }
        }
    }
}
