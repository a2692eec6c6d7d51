package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.beenoor.data.network.models.NotificationItem
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import unnamed.markAllAsRead as markAllAsReadNow

class NotificationViewModel @Inject constructor(
    val repository: ChatRepository
) : ViewModel() {

    internal val pageState = MutableStateFlow(PageState<NotificationItem>())

    internal val _state = MutableStateFlow<NotificationUiState>(NotificationUiState.Initial)
    val state: StateFlow<NotificationUiState> = _state.asStateFlow()

    /**
     * Missing meta falls back to page 1 of 1, with total set to the returned item count, so the
     * response is treated as one complete page.
     */
    private val pager = Pager(
        scope = viewModelScope,
        state = pageState,
        onError = { message ->
            // With nothing loaded yet the error takes the whole screen; otherwise the list stays.
            _state.value = (_state.value as? NotificationUiState.Loaded)?.takeIf { pageState.value.items.isNotEmpty() }
                ?.copy(loadError = message) ?: NotificationUiState.Error(message)
        },
    ) { page ->
        repository.api.getNotifications(page).let { response ->
            Page(
                success     = response.success,
                items       = response.data,
                currentPage = response.meta?.currentPage ?: 1,
                lastPage    = response.meta?.lastPage    ?: 1,
                total       = response.meta?.total       ?: response.data.size,
                from        = response.meta?.from,
                to          = response.meta?.to
            )
        }
    }

    init {
        viewModelScope.launch {
            // While Loading or Error, an empty page state is skipped so that UI stays in place.
            // Otherwise isLoadingMore, loadError and error carry over from the previous Loaded.
            pageState.collect { ps ->
                if (ps.items.isEmpty() && (_state.value is NotificationUiState.Loading || _state.value is NotificationUiState.Error)) return@collect
                _state.value = NotificationUiState.Loaded(
                    data           = ps,
                    isLoadingMore  = (_state.value as? NotificationUiState.Loaded)?.isLoadingMore
                        ?: false,
                    loadError      = (_state.value as? NotificationUiState.Loaded)?.loadError,
                    error          = (_state.value as? NotificationUiState.Loaded)?.error
                )
            }
        }
        // The first page loads on construction; results reach state only through the pageState
        // collector.
        pager.load(1)
    }

    /** Loads the first page again, showing the loading state until it arrives. */
    fun refresh() {
        _state.value = NotificationUiState.Loading
        pager.load(1)
    }

    /** Loads [page]; pages after the first are appended. */
    fun goToPage(page: Int) = pager.load(page)

    fun markAllAsRead() {
        (_state.value as? NotificationUiState.Loaded)?.let { _state.value = it.copy(isLoading = true) }
        viewModelScope.launch { markAllAsReadNow() }
    }

    /** Marks [item] read on the server and in the list; a failure leaves it unread. */
    fun markRead(item: NotificationItem) {
        if (item.isRead) return
        viewModelScope.launch {
            runCancellable { repository.api.markNotificationRead(item.id) }.onSuccess {
                pageState.value = pageState.value.let { page ->
                    page.copy(items = page.items.map { if (it.id == item.id) it.copy(isRead = true) else it })
                }
            }
        }
    }
}
