/*
 * Loads the withdrawal history page by page and exposes it to the screen as a Loading, Content or
 * Error state, together with dashboard images taken from the app config. The pager writes fetched
 * pages into pageState and reports failures through a callback that sets Error. A collector
 * started in init turns each page into Content. Loading page 1 starts the list over.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.beenoor.data.network.models.DashboardImage
import com.app.beenoor.data.network.models.WithdrawalItem
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class WithdrawalHistoryViewModel @Inject constructor(
    private val repository: FinancialRepository,
    colonyInputs: ColonyInputs
) : ViewModel() {

    /**
     * A null config maps to an empty map, and sharing starts with the first collector.
     */
    val dashboardImages: StateFlow<Map<String, DashboardImage>> = colonyInputs.appConfig
        .map { config -> config?.dashboardImages ?: emptyMap() }
        .stateIn(viewModelScope, SharingStarted.Lazily, emptyMap())

    private val pageState = MutableStateFlow(PageState<WithdrawalItem>())
    private val _state = MutableStateFlow<PageStateSuccess>(PageStateSuccess.Loading)
    val state: StateFlow<PageStateSuccess> = _state.asStateFlow()

    val pager: Pager<WithdrawalItem> = Pager(
        viewModelScope,
        pageState,
        { message -> _state.value = PageStateSuccess.Error(message) },
        { page ->
            val response = repository.api.getWithdrawals(page)
            // Without meta the response counts as a single page: 12 items give current page 1,
            // last page 1, total 12, and null from and to.
            val meta = response.meta
            Page(
                response.success,
                response.data,
                meta?.currentPage ?: 1,
                meta?.lastPage ?: 1,
                meta?.total ?: response.data.size,
                meta?.from,
                meta?.to
            )
        }
    )

    init {
        viewModelScope.launch {
            pageState.collect { page ->
                // An empty page must not replace an error that is being shown
                if (page.items.isEmpty() && _state.value is PageStateSuccess.Error) {
                    return@collect
                }

                _state.value = PageStateSuccess.Content(page)
            }
        }
        pager.load(1)
    }

    /** Loads [page] of the list; page 1 starts it over. */
    fun loadPage(page: Int) = pager.load(page)

    /**
     * Does the same as loadPage(1).
     */
    fun refresh() = pager.load(1)
}
