package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

/** Loads the channel and its latest messages, then starts polling, the music and the socket. */
internal suspend fun CommunityChatViewModel.initialLoad() {
    try {
        val response = repository.getMessages(slug)
        val data = response.data
        val channel = data?.channel
        if (!response.success || data == null || channel == null) {
            _state.value = CommunityState.Error(response.message ?: "Could not open this channel.")
            return
        }
        draftText = data.me?.username
        // A reload keeps what the screen holds (draft, reply, older pages) and merges the newest page in.
        val current = _state.value as? CommunityState.Content
        _state.value = current?.copy(
            channel = channel,
            messages = CommunityChatViewModel.mergeMessages(current.messages, data.messages.orEmpty(), true),
        ) ?: CommunityState.Content(
            channel = channel,
            messages = CommunityChatViewModel.mergeMessages(emptyList(), data.messages.orEmpty(), true),
            hasMore = data.hasMore,
        )
        startPolling()
        refreshMusic()
        channel.socketChannel?.let { connectSocket(it) }
    } catch (t: Throwable) {
        if (t is CancellationException) throw t
        _state.value = CommunityState.Error(messageFor(t, "Could not open this channel."))
    }
}

/** While no socket is connected, fetches the messages newer than the newest shown every 5 s. */
internal suspend fun CommunityChatViewModel.pollMessages() {
    while (true) {
        delay(5_000L)
        if (isSocketConnected) continue
        val newer = runCancellable { repository.getMessages(slug, after = currentNewest()).data?.messages }
            .getOrNull() ?: continue
        val current = _state.value as? CommunityState.Content ?: continue
        _state.value = current.copy(messages = CommunityChatViewModel.mergeMessages(current.messages, newer, false))
    }
}
