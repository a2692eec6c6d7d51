package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * The support chat's first load: shows the thread, then starts polling, marks it read and
 * connects to the thread's realtime channel.
 */
class ChatInitCoroutine(
    val viewModel: ChatViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val response = viewModel.repository.getChat()
            val data = response.data
            if (!response.success || data == null) {
                viewModel._state.value = ChatState.Error("Could not open the support chat.")
                return
            }
            viewModel._state.value = ChatState.Content(messages = data.messages, isOpen = data.isOpen)
            viewModel.startPolling()
            viewModel.markRead()
            viewModel.connectSocket(data.channel)
        } catch (t: Throwable) {
            if (t is CancellationException) throw t
            viewModel._state.value = ChatState.Error(viewModel.messageFor(t, "Could not open the support chat."))
        }
    }
}
