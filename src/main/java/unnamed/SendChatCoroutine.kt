/*
 * Sends a chat message, with an image when one is given, and updates the view model's state around
 * the request. The draft is cleared and isSending set before the call. On success the returned
 * message is appended, and on failure or a thrown error the draft, image and an error text are put
 * back for a retry. The outcome is dropped if the state has left Content by then.
 */
package unnamed

import com.app.beenoor.data.network.models.SendChatRequest
import kotlinx.coroutines.CancellationException

suspend fun sendChatMessage(viewModel: ChatViewModel, current: ChatState.Content, image: ByteArray?, text: String) {
        val state = viewModel._state
        // Clears the input at once so the UI shows the send in progress.
        state.value = current.copy(draft = "", pendingImage = null, isSending = true, error = null)
        try {
            val res = if (image != null) viewModel.repository.sendChatWithImage(message = text, imageBytes = image)
            else viewModel.repository.api.sendChat(SendChatRequest(body = text))
            val sent = res.data?.message
            // Reads the state again because it may have changed during the request.
            val now = state.value as? ChatState.Content ?: return
            if (res.success && sent != null) {
                // The socket may have brought it already; the answer's copy takes its place.
                state.value = now.copy(
                    messages = now.messages.filterNot { it.id == sent.id } + sent,
                    isSending = false, isOpen = true
                )
            } else {
                // Puts the text and image back so the user can resend without retyping.
                state.value = now.copy(
                    draft = text, pendingImage = image, isSending = false,
                    error = "Message not sent. Please try again."
                )
            }
        } catch (t: Throwable) {
            // Cancellation is rethrown so the coroutine still ends as cancelled and no error text
            // is shown for it.
            if (t is CancellationException) throw t
            val now = state.value as? ChatState.Content ?: return
            state.value = now.copy(
                draft = text, pendingImage = image, isSending = false,
                error = viewModel.messageFor(t, "Message not sent. Please try again.")
            )
        }
    }
