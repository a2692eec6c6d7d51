package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.beenoor.data.network.models.DashboardImage
import com.app.beenoor.data.network.models.Transaction
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn

/** The transactions ledger, page by page. */
class TransactionsViewModel(
    val repository: FinancialRepository,
    inputs: ColonyInputs,
) : ViewModel() {
    val dashboardImages: StateFlow<Map<String, DashboardImage>> =
        DashboardImagesFlow(inputs.appConfig).stateIn(viewModelScope, SharingStarted.Eagerly, emptyMap())

    private val pageState = MutableStateFlow(PageState<Transaction>())
    val state: StateFlow<PageState<Transaction>> = pageState.asStateFlow()

    /** Without meta the response counts as a single page of its own items. */
    private val pager = Pager(viewModelScope, pageState, {}) { page ->
        val response = repository.api.getTransactions(page)
        val meta = response.meta
        Page(
            response.success,
            response.data,
            meta?.currentPage ?: 1,
            meta?.lastPage ?: 1,
            meta?.total ?: response.data.size,
            meta?.from,
            meta?.to,
        )
    }

    init {
        pager.load(1)
    }

    /** Loads the page that failed again. */
    fun retry() {
        val current = pageState.value
        pager.load(if (current.items.isEmpty()) 1 else current.currentPage + 1)
    }

    /** Loads the next page, if there is one. */
    fun loadMore() {
        val current = pageState.value
        if (current.currentPage < current.lastPage) pager.load(current.currentPage + 1)
    }
}
