package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The start's refresh: follows a move of the API domain, then fetches the app config. */
class StartupViewModel(
    private val inputs: ColonyInputs,
    private val pageFetcher: PageFetcher,
) : ViewModel() {
    suspend fun refresh() {
        withContext(Dispatchers.IO) { BootstrapRefresher(pageFetcher).refresh() }
        inputs.refresh()
    }
}
