package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.beenoor.data.network.models.NotificationItem
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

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
            _state.value = (_state.value as? NotificationUiState.Success)?.copy(loadError = message)
                ?: NotificationUiState.Success(pageState.value, loadError = message)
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
            // While Loading, an empty page state is skipped so the loading UI stays in place.
            // Otherwise isLoadingMore, loadError and errorMessage carry over from the previous
            // Success.
            pageState.collect { ps ->
                if (ps.items.isEmpty() && _state.value is NotificationUiState.Loading) return@collect
                _state.value = NotificationUiState.Success(
                    data           = ps,
                    isLoadingMore  = (_state.value as? NotificationUiState.Success)?.isLoadingMore
                        ?: false,
                    loadError      = (_state.value as? NotificationUiState.Success)?.loadError,
                    errorMessage   = (_state.value as? NotificationUiState.Success)?.errorMessage
                )
            }
        }
        // The first page loads on construction; results reach state only through the pageState
        // collector.
        pager.load(1)
    }
}
