/*
 * Marks every notification read through the repository and reflects the outcome in view-model
 * state. Success sets isRead on each item in pageState and adds a success message; failure stores
 * a readable error. Both branches change _state only while it is Loaded.
 */
package unnamed

suspend fun NotificationViewModel.markAllAsRead() {
    runCancellable { repository.markAllAsRead() }
        .onSuccess {
            pageState.value = pageState.value.let { page ->
                page.copy(items = page.items.map { it.copy(isRead = true) })
            }
            (_state.value as? NotificationUiState.Loaded)?.let {
                _state.value = it.copy(
                    isLoading = false,
                    successMessage = "All notifications marked as read",
                )
            }
        }
        .onFailure { error ->
            (_state.value as? NotificationUiState.Loaded)?.let {
                _state.value = it.copy(
                    isLoading = false,
                    error = readableMessage(error),
                )
            }
        }
}
