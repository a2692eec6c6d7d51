/*
 * Polls the chat thread every 5 seconds while the scope is active, asking the API for messages
 * after the last known id. It appends only messages whose ids are not already in the state, then
 * marks the chat read. Rounds with no content state, no messages or nothing new end quietly and
 * wait for the next tick.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class ChatPollingCoroutine(
    val viewModel: ChatViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            delay(5_000L)
            val state = viewModel._state.value as? ChatState.Content ?: continue
            val lastId = state.messages.lastOrNull()?.id ?: continue
            try {
                val result = viewModel.repository.api.getThread(lastId)
                val newMessages = result.data?.messages ?: emptyList()
                if (newMessages.isEmpty()) {
                    continue
                }
                // State is read again after the suspending network call because it may have
                // changed meanwhile, and the dedupe runs against this newer list.
                val current = viewModel._state.value as? ChatState.Content ?: continue
                val existingIds = current.messages.map { it.id }.toSet()
                val unread = newMessages.filter { !existingIds.contains(it.id) }
                if (unread.isEmpty()) {
                    continue
                }
                viewModel._state.value = current.copy(messages = current.messages + unread)
                viewModel.markRead()
            } catch (e: Throwable) {
                // Cancellation is rethrown so that cancelling the scope ends the loop instead of
                // being swallowed like a failed poll.
                if (e is CancellationException) throw e
                // A failed poll is ignored; the next round tries again.
            }
        }
    }
}
