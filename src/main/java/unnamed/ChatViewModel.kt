/*
 * Keeps the chat screen's state in a StateFlow that starts as Empty, and runs ChatInitCoroutine
 * both at construction and on each load call. Most edits go through update, which only applies
 * while the state is Content, so drafts, errors and picked images are dropped in any other state.
 * connectSocket and startPolling each cancel their previous job before launching a new one, so at
 * most one socket collection and one polling loop run at a time. onCleared cancels both jobs.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChatViewModel @Inject constructor(val repository: ChatRepository, val socketClient: ChannelAuthoriser): ViewModel() {

    internal val _state = MutableStateFlow<ChatState>(ChatState.Empty)
    val state: StateFlow<ChatState> = _state.asStateFlow()

    /**
     * These are kept so that a new call can cancel the previous run; onCleared cancels both.
     */
    private var pollJob : Job? = null
    private var connectJob: Job? = null

    init {
        viewModelScope.launch(block = ChatInitCoroutine(this))
    }

    internal fun connectSocket(channel: String) {
        // A blank channel returns before the cancel below, so any existing connection stays open.
        if (channel.isBlank()) {
            return
        }
        connectJob?.cancel()
        connectJob = viewModelScope.launch {
            // Pushed messages are appended once; an id already shown is skipped.
            ChatSocketMessages(channel, socketClient).messages().collect { message ->
                val current = _state.value as? ChatState.Content ?: return@collect
                if (current.messages.none { it.id == message.id }) {
                    _state.value = current.copy(messages = current.messages + message)
                }
            }
        }
    }

    internal fun markRead() {
        viewModelScope.launch { MarkReadSuspendLambda(this@ChatViewModel)() }
    }

    // Prefers the server's error message, then the exception's own, then the fallback.
    internal fun messageFor(error: Throwable, fallback: String): String {
        val apiMessage = ApiErrors.toApiException(error)?.message
        // Blank strings count as missing, so a server message of "  " falls through to
        // error.message.
        if (apiMessage != null && !apiMessage.isBlank()) {
            return apiMessage
        }
        val message = error.message
        if (message != null && !message.isBlank()) {
            return message
        }
        return fallback
    }

    internal fun startPolling() {
        pollJob?.cancel()
        pollJob = viewModelScope.launch(block = ChatPollingCoroutine(this))
    }

    /** Opens the thread again after an error. */
    fun load() {
        viewModelScope.launch(block = ChatInitCoroutine(this))
    }

    fun setDraft(text: String) = update { it.copy(draft = text) }

    fun send() = SubmitMessageAction(this).invoke()

    fun clearPendingImage() {
        ClearErrorState(0, this, ChatViewModel::class.java, "clearPendingImage", "clearPendingImage()V", 0).invoke()
    }

    fun clearError() = update { it.copy(error = null) }

    /** Reads the picked image and holds it until the next send. */
    fun onImagePicked(context: Context, uri: Uri) {
        viewModelScope.launch {
            val bytes = withContext(Dispatchers.IO) {
                // A failure to open or read the stream, or a null stream, gives null, which
                // becomes the error below; a successful read holds the whole file in memory.
                runCatching { context.contentResolver.openInputStream(uri)?.use { it.readBytes() } }.getOrNull()
            }
            if (bytes == null) {
                update { it.copy(error = "Could not read that image.") }
            } else {
                update { it.copy(pendingImage = bytes) }
            }
        }
    }

    /**
     * This does nothing unless the state is Content.
     */
    private fun update(change: (ChatState.Content) -> ChatState.Content) {
        (_state.value as? ChatState.Content)?.let { _state.value = change(it) }
    }

    override fun onCleared() {
        pollJob?.cancel()
        connectJob?.cancel()
        super.onCleared()
    }

    companion object
}
