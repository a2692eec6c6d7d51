package unnamed

import com.app.beenoor.data.network.models.NotificationItem

/** The notifications screen's state. */
sealed class NotificationUiState {
    object Initial : NotificationUiState()
    object Loading : NotificationUiState()
    data class Error(val message: String) : NotificationUiState()

    /** [isLoading] while all are being marked read; [successMessage] and [error] tell its outcome. */
    data class Loaded(
        val data: PageState<NotificationItem>,
        val isLoadingMore: Boolean = false,
        val loadError: String? = null,
        val isLoading: Boolean = false,
        val successMessage: String? = null,
        val error: String? = null,
    ) : NotificationUiState()
}
