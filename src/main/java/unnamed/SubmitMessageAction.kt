/*
 * Sends the chat draft and any pending image from the view model's current content state. Nothing
 * happens when the state is not content, when the trimmed draft is empty with no image, or while a
 * send is already in progress. Otherwise sending is launched in the view model scope.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class SubmitMessageAction(
    private val receiver: ChatViewModel,
) : () -> Unit {
    override fun invoke() {
        val c = (receiver.state.value as? ChatState.Content) ?: return
        val text = c.draft.trim()
        val image = c.pendingImage
        if (text.isEmpty() && image == null) return
        if (c.isSending) return
        // The launched send gets the state snapshot read here, along with the trimmed text and
        // image taken from it.
        receiver.viewModelScope.launch { sendChatMessage(receiver, c, image, text) }
    }
}
