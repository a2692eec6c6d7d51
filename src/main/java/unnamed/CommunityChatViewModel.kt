package unnamed

import android.os.SystemClock
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.beenoor.data.network.models.CommunityMessage
import com.app.beenoor.data.network.models.CommunityMusic
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class CommunityChatViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val repository: CommunityApi,
    val socketClient: CommunitySocket,
    val session: LocalStorage,
) : ViewModel() {

    /**
     * A missing "slug" argument gives an empty string rather than an error.
     */
    val slug: String = savedStateHandle["slug"] ?: ""
    val _state = MutableStateFlow<CommunityState>(CommunityState.Idle.IDLE)
    val state = _state.asStateFlow()

    var socketJob: Job? = null
    var pollingJob: Job? = null
    var typingJob: Job? = null
    var cooldownJob: Job? = null
    var musicJob: Job? = null
    var musicTimerJob: Job? = null
    var isSocketConnected = false
    var draftText: String? = null

    init {
        viewModelScope.launch { initialLoad() }
    }

    fun connectSocket(token: String) {
        // A blank token returns early and leaves any running socket job untouched.
        if (token.isBlank()) return
        socketJob?.cancel()
        socketJob = viewModelScope.launch { collectSocket(token) }
    }

    fun currentNewest(): String? {
        val current = _state.value as? CommunityState.Content
        // Null when the state is not Content or the list is empty.
        return current?.messages?.lastOrNull()?.id
    }

    // Prefers the server's error message and falls back when it is missing or blank.
    fun messageFor(error: Throwable, fallback: String): String {
        val message = ApiErrors.toApiException(error)?.message
        if (message != null && !message.isBlank()) return message
        return fallback
    }

    fun receiveMusic(music: CommunityMusic) {
        val current = _state.value as? CommunityState.Content
        if (current != null) {
            _state.value = current.copy(
                music = music,
                musicReceivedAt = SystemClock.elapsedRealtime()
            )
        }
        // The old end-of-track timer is cancelled even when the new music has no track.
        musicTimerJob?.cancel()
        val track = music.track ?: return

        val positionMs = music.positionMs
        val remainingToStart = track.durationMs - positionMs
        // Clamped at zero: duration 180000 and position 200000 give 0, so the task starts at once;
        // position 60000 gives 120000.
        val startAfterMs = if (remainingToStart < 0L) 0L else remainingToStart

        musicTimerJob = viewModelScope.launch { awaitAndApplyMusic(startAfterMs, this@CommunityChatViewModel) }
    }

    fun refreshHeader() {
        viewModelScope.launch { refreshChannelHeader() }
    }

    // Puts back the unsent text and reply target after a failed send.
    fun restore(text: String, message: CommunityMessage, error: String) {
        val current = _state.value as? CommunityState.Content ?: return
        // Text the user typed since the send is kept; the failed text returns only into an empty
        // field.
        val input = if (current.draft.length == 0) text else current.draft
        _state.value = current.copy(
            draft = input,
            isSending = false,
            replyingTo = current.replyingTo ?: message,
            error = error
        )
    }

    fun startCooldown(seconds: Int) {
        cooldownJob?.cancel()
        // The cancel comes first, so zero or negative seconds also clear a running cooldown.
        if (seconds <= 0) return
        cooldownJob = viewModelScope.launch(block = StartCooldownCoroutine(seconds, this))
    }

    fun startPolling() {
        pollingJob?.cancel()
        pollingJob = viewModelScope.launch { pollMessages() }
    }

    fun refreshMusic() {
        val current = _state.value as? CommunityState.Content
        if (current == null || !current.channel.hasMusic) return

        musicJob?.cancel()
        musicJob = viewModelScope.launch {
            val music = runCatching { repository.getMusic().data }.getOrNull()
            if (music != null) {
                receiveMusic(music)
                return@launch
            }
            // A failure or null data is retried every 5 s, and each retry checks the state and
            // channel again.
            delay(5000L)
            refreshMusic()
        }
    }

    override fun onCleared() {
        socketJob?.cancel()
        pollingJob?.cancel()
        typingJob?.cancel()
        cooldownJob?.cancel()
        musicJob?.cancel()
        musicTimerJob?.cancel()
        super.onCleared()
    }

    companion object {
        @JvmField
        val MENTION_PATTERN = Regex("@([A-Za-z0-9._-]{0,40})$")

        // Merges messages by id (blank ids are skipped) and sorts the result by creation time.
        fun mergeMessages(
            existing: List<CommunityMessage>,
            incoming: List<CommunityMessage>,
            replaceExisting: Boolean,
        ): List<CommunityMessage> {
            // Empty incoming returns existing as it is, without the sort.
            if (incoming.isEmpty()) return existing
            val byId = LinkedHashMap<String, CommunityMessage>(existing.size + incoming.size)
            for (message in existing) {
                byId[message.id] = message
            }
            for (message in incoming) {
                // When replaceExisting is true, incoming copies overwrite; otherwise only new ids
                // are added. Blank-id messages already in existing are kept.
                if (!message.id.isBlank() && (replaceExisting || !byId.containsKey(message.id))) {
                    byId[message.id] = message
                }
            }
            val createdAtOrder = nullsFirst(naturalOrder<String>())
            // sortedWith is stable, so equal timestamps keep the map's insertion order.
            return byId.values.sortedWith(Comparator { first, second ->
                createdAtOrder.compare(first.createdAt, second.createdAt)
            })
        }
    }
}
