package unnamed

import com.app.beenoor.data.network.models.NotificationItem

sealed class NotificationUiState {
    object Initial : NotificationUiState()
    object Loading : NotificationUiState()
    data class Success(
        val data: PageState<NotificationItem>,
        val isLoadingMore: Boolean = false,
        val loadError: String? = null,
        val errorMessage: String? = null,
    ) : NotificationUiState()
}
