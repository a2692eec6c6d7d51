package unnamed

/**
 * Refreshes the channel header with the channel returned along with the newest messages.
 */
private suspend fun CommunityChatViewModel.refreshHeader() {
    // The state is read only after the fetch, so the copy starts from the state as it is when the
    // fetch returns. A failed fetch leaves the header unchanged.
    val channel = runCatching { repository.getMessages(slug, after = currentNewest()).data?.channel }.getOrNull()
    val s = _state.value as? CommunityChatState.ChatState ?: return
    if (channel != null) _state.value = s.copy(channel = channel)
}
