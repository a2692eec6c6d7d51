package unnamed

/**
 * Refreshes the channel header with the channel returned along with the newest messages.
 */
internal suspend fun CommunityChatViewModel.refreshChannelHeader() {
    // The state is read only after the fetch, so the copy starts from the state as it is when the
    // fetch returns. A failed fetch leaves the header unchanged.
    val channel = runCancellable { repository.getMessages(slug, after = currentNewest()).data?.channel }.getOrNull()
    val s = _state.value as? CommunityState.Content ?: return
    if (channel != null) _state.value = s.copy(channel = channel)
}
