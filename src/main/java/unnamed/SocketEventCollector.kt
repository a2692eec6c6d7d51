/*
 * Applies each socket event to the chat view model. Most events change the state only when it is
 * Content. The online count is set on connect, adjusted by deltas, and never shown below 1.
 * Messages are merged in or removed by id. Music changes go through receiveMusic, and vote counts
 * update only the matching track.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class SocketEventCollector(private val viewModel: CommunityChatViewModel) : FlowCollector<ChatState2> {
    override suspend fun emit(value: ChatState2) {
        when (value) {
            is ChatState2.Connected -> {
                viewModel.isSocketConnected = true
                (viewModel._state.value as? CommunityState.Content)?.let {
                    // If the server reports 0 online, the count is shown as 1.
                    viewModel._state.value = it.copy(online = maxOf(value.online, 1))
                }
            }

            is ChatState2.OnlineChanged -> {
                (viewModel._state.value as? CommunityState.Content)?.let {
                    // An unknown count is treated as 1 before the delta is added. For example,
                    // null with -3 gives max(-2, 1) = 1, and 4 with +2 gives 6.
                    viewModel._state.value = it.copy(online = maxOf((it.online ?: 1) + value.delta, 1))
                }
            }

            is ChatState2.Message -> (viewModel._state.value as? CommunityState.Content)?.let {
                // isMine is true only when the sender username is non-null and equal to
                // viewModel.draftText.
                val message =
                    value.message.copy(isMine = value.message.senderUsername != null && value.message.senderUsername == viewModel.draftText)
                viewModel._state.value =
                    it.copy(messages = CommunityChatViewModel.mergeMessages(it.messages, listOf(message), false))
            }

            is ChatState2.MusicChanged -> {
                val music = (viewModel._state.value as? CommunityState.Content)?.music
                // This runs even when the state isn't Content. hasVoted is reset, and canVote is
                // carried over from the current music, or false when there is none.
                viewModel.receiveMusic(
                    value.music.copy(
                        hasVoted = false,
                        canVote = music?.canVote ?: false
                    )
                )
            }

            is ChatState2.MusicVoted -> {
                (viewModel._state.value as? CommunityState.Content)?.let {
                    val music = it.music
                    // Votes apply only when the event's seq matches the current music's seq;
                    // otherwise the state stays unchanged.
                    viewModel._state.value = if (music != null && music.seq == value.seq) {
                        it.copy(music = music.copy(votes = value.votes, votesNeeded = value.votesNeeded))
                    } else {
                        it
                    }
                }
            }

            is ChatState2.Removed -> {
                (viewModel._state.value as? CommunityState.Content)?.let {
                    viewModel._state.value =
                        it.copy(messages = it.messages.filterNot { message -> message.id == value.id })
                }

            }
        }
    }
}
