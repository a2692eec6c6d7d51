package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The start's refresh: follows a move of the API domain, then fetches the app config. */
class StartupViewModel(
    private val inputs: ColonyInputs,
    private val pageFetcher: PageFetcher,
    private val configStore: ConfigStore,
) : ViewModel() {
    private val _refreshing = MutableStateFlow(false)
    /** True while a refresh runs; the error screen's retry waits for it. */
    val refreshing: StateFlow<Boolean> = _refreshing

    suspend fun refresh() {
        _refreshing.value = true
        try {
            withContext(Dispatchers.IO) { BootstrapRefresher(pageFetcher).refresh() }
            inputs.refresh()
        } finally {
            _refreshing.value = false
        }
    }

    /** The error screen's retry: the startup error is cleared, and the refresh sets it again if it persists. */
    fun retry() {
        configStore.startupError.value = null
        viewModelScope.launch { refresh() }
    }
}
