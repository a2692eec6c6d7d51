/*
 * Keeps the state of the commission history screen. A Pager fetches pages of commission items into
 * pageState and saves each response's meta. A collector started in init turns every pageState
 * update into Success, paired with the latest meta. A load failure sets Error through the pager's
 * callback. While no items exist, that Error is not replaced.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.beenoor.data.network.models.CommissionItem
import com.app.beenoor.data.network.models.CommissionMeta
import com.app.beenoor.data.network.models.DashboardImage
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class CommissionViewModel @Inject constructor(
    val repository: TeamRepository,
    colonyInputs: ColonyInputs,
) : ViewModel() {

    /** Dashboard images from app config, empty when the config has none. */
    val dashboardImages: StateFlow<Map<String, DashboardImage>> =
        colonyInputs.appConfig
            .map { it?.dashboardImages ?: emptyMap() }
            .stateIn(viewModelScope, SharingStarted.Lazily, emptyMap())

    private val pageState = MutableStateFlow(PageState<CommissionItem>())
    private val _meta = MutableStateFlow(CommissionMeta())

    private val _state = MutableStateFlow<HistoryUiState>(HistoryUiState.Loading)
    val uiState: StateFlow<HistoryUiState> = _state.asStateFlow()

    /**
     * The pager gets the scope, the shared pageState and an error callback. The trailing lambda
     * fetches one page by number.
     */
    private val pager = Pager<CommissionItem>(
        viewModelScope,
        pageState,
        { message -> _state.value = HistoryUiState.Error(message) },
    ) { page ->
        val resp = repository.api.getCommissions(page)
        val meta = resp.meta
        // A response without meta keeps the previously stored meta.
        if (meta != null) {
            _meta.value = meta
        }
        // Without meta, the page counts as page 1 of 1 and the total is the number of items
        // received. Example: 5 items and no meta give Page(success, data, 1, 1, 5, null, null).
        Page(
            resp.success,
            resp.data,
            meta?.currentPage ?: 1,
            meta?.lastPage ?: 1,
            meta?.total ?: resp.data.size,
            meta?.from,
            meta?.to,
        )
    }

    init {
        viewModelScope.launch {
            pageState.collect { state ->
                if (state.items.isEmpty() && _state.value is HistoryUiState.Error) return@collect
                // The meta value is read each time the state changes.
                _state.value = HistoryUiState.Success(state, _meta.value)
            }
        }
        // The first page is requested only after the collector has been launched.
        pager.load(1)
    }

    /** LoadMore appends the page after the last one read; a row tap opens nothing. */
    fun onEvent(event: CommissionEvent) {
        if (event is CommissionEvent.LoadMore) pager.load(pageState.value.currentPage + 1)
    }
}
