/*
 * Shows a paged deposit history as a Loading, Error or Content state. The pager fetches pages from
 * the repository's API into pageState and writes failures straight into _state. A collector
 * started in init turns each new page state into Content. The first page is requested at
 * construction, and both loadPage(1) and refresh load page 1 again. Dashboard images are exposed
 * alongside from the app config.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.beenoor.data.network.models.DashboardImage
import com.app.beenoor.data.network.models.DepositItem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class DepositHistoryViewModel @Inject constructor(
    val repository: FinancialRepository,
    inputs: ColonyInputs) : ViewModel() {

    /**
     * Shared eagerly in the view model scope and starts as an empty map, so readers always have a
     * value before config arrives.
     */
    val dashboardImages: StateFlow<Map<String, DashboardImage>> =
        DashboardImagesFlow(inputs.appConfig)
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyMap())

    private val pageState = MutableStateFlow(PageState<DepositItem>())
    private val _state = MutableStateFlow<DepositHistoryState>(DepositHistoryState.Loading)
    val state: StateFlow<DepositHistoryState> = _state.asStateFlow()

    /**
     * The fetch maps each API response into a Page, falling back when meta is missing: with meta
     * null and 12 items it gives currentPage 1, lastPage 1, total 12, and null from and to.
     */
    private val pager = Pager(viewModelScope, pageState, { message: String ->
        _state.value = DepositHistoryState.Error(message)
    }) { page ->
        repository.api.getDeposits(page)
            .let { res ->
                Page(
                    success = res.success,
                    items = res.data,
                    currentPage = res.meta?.currentPage ?: 1,
                    lastPage = res.meta?.lastPage ?: 1,
                    total = res.meta?.total ?: res.data.size,
                    from = res.meta?.from,
                    to = res.meta?.to
                )
            }
    }

    init {
        // Kept so the collector can skip this exact object by reference, not by equality.
        val initialPage = pageState.value
        viewModelScope.launch {
            pageState.collect { ps ->
                // The initial empty page state leaves Loading in place until the first page arrives.
                if (ps === initialPage) return@collect
                // An empty page must not replace an error that is already shown.
                if (ps.items.isEmpty() && _state.value is DepositHistoryState.Error) return@collect
                _state.value = DepositHistoryState.Content(ps)
            }
        }
        // Runs after the collector is launched, and the error callback can move the state from
        // Loading to Error if the load fails.
        pager.load(1)
    }

    /** Loads [page] of the list; page 1 starts it over. */
    fun loadPage(page: Int) = pager.load(page)

    /**
     * Same as loadPage(1).
     */
    fun refresh() = pager.load(1)
}
