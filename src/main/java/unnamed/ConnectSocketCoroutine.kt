package unnamed

internal suspend fun CommunityChatViewModel.collectSocket(channelSlug: String) {
    // Suspends here until the event flow ends; every event is handled by the collector.
    socketClient.connect(channelSlug).collect(SocketEventCollector(this))

    // The event flow has completed, so the socket is gone and the online count is unknown.
    isSocketConnected = false
    (_state.value as? CommunityState.Content)?.let {
        _state.value = it.copy(online = null)
    }
}
