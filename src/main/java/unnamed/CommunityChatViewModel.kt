/*
 * Drives a community chat screen: it loads the channel named by the saved slug, keeps one Content
 * state in a StateFlow, and applies sends, drafts, mention lookups, paging, music and skip votes
 * to it. Most actions read _state, return early unless it is Content, and write back a copy, so an
 * action taken in any other state is dropped. Long-running work is held in separate Job fields,
 * and each starter cancels the previous job of its kind before launching a new one. A send clears
 * the draft at once, and restore puts the text back if posting fails.
 */
package unnamed

import android.os.SystemClock
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.beenoor.data.network.models.CommunityMentionUser
import com.app.beenoor.data.network.models.CommunityMessage
import com.app.beenoor.data.network.models.CommunityMusic
import com.app.beenoor.data.network.models.CommunityPostRequest
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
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
     * Falls back to an empty string when the navigation arguments carry no slug, and send posts to
     * whatever this holds.
     */
    val slug: String = savedStateHandle["slug"] ?: ""
    /**
     * Starts as Idle; the actions below only change the state once it is Content.
     */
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
        // A blank token leaves any running socket collection untouched; otherwise the old
        // collection is cancelled so only the newest token is used.
        if (token.isBlank()) return
        socketJob?.cancel()
        socketJob = viewModelScope.launch { collectSocket(token) }
    }

    fun currentNewest(): String? {
        // Gives the id of the last message, which after mergeMessages is the one with the latest
        // createdAt, or null when no content is shown or the list is empty.
        val current = _state.value as? CommunityState.Content
        return current?.messages?.lastOrNull()?.id
    }

    // Prefers the server's error message and falls back when it is missing or blank.
    fun messageFor(error: Throwable, fallback: String): String {
        val message = ApiErrors.toApiException(error)?.message
        if (message != null && !message.isBlank()) return message
        return fallback
    }

    fun receiveMusic(music: CommunityMusic) {
        // The music is stored with the elapsed-realtime moment it arrived, but only while Content
        // is shown.
        val current = _state.value as? CommunityState.Content
        if (current != null) {
            _state.value = current.copy(
                music = music,
                musicReceivedAt = SystemClock.elapsedRealtime()
            )
        }
        // The earlier timer is cancelled even when the new music has no track, so a null track
        // leaves nothing scheduled.
        musicTimerJob?.cancel()
        val track = music.track ?: return

        val positionMs = music.positionMs
        val remainingToStart = track.durationMs - positionMs
        // Time left in the track, clamped at zero: a duration of 180000 with a position of 30000
        // waits 150000 ms, and a position past the end waits 0.
        val startAfterMs = if (remainingToStart < 0L) 0L else remainingToStart

        musicTimerJob = viewModelScope.launch { awaitAndApplyMusic(startAfterMs, this@CommunityChatViewModel) }
    }

    fun refreshHeader() {
        viewModelScope.launch { refreshChannelHeader() }
    }

    // Puts back the unsent text and reply target after a failed send.
    fun restore(text: String, message: CommunityMessage?, error: String) {
        val current = _state.value as? CommunityState.Content ?: return
        // The failed text is only put back if the field is still empty, so anything typed
        // meanwhile is kept; likewise a reply target chosen since the send wins over the old one.
        val input = if (current.draft.length == 0) text else current.draft
        _state.value = current.copy(
            draft = input,
            isSending = false,
            replyingTo = current.replyingTo ?: message,
            error = error
        )
    }

    fun startCooldown(seconds: Int) {
        // The running cooldown is cancelled first, so zero or a negative count just ends the
        // current one.
        cooldownJob?.cancel()
        if (seconds <= 0) return
        cooldownJob = viewModelScope.launch(block = StartCooldownCoroutine(seconds, this))
    }

    fun startPolling() {
        pollingJob?.cancel()
        pollingJob = viewModelScope.launch { pollMessages() }
    }

    fun refreshMusic() {
        val current = _state.value as? CommunityState.Content
        // Runs only while content for a channel with music is shown; after a failed or empty fetch
        // it waits five seconds and calls itself again, checking these conditions anew each time.
        if (current == null || !current.channel.hasMusic) return

        musicJob?.cancel()
        musicJob = viewModelScope.launch {
            val music = runCancellable { repository.getMusic().data }.getOrNull()
            if (music != null) {
                receiveMusic(music)
                return@launch
            }
            delay(5000L)
            refreshMusic()
        }
    }

    fun send(text: String, parentId: String?, priorUi: CommunityState.Content) {
        viewModelScope.launch {
            // priorUi is the state from before send() cleared the draft, so its reply target can
            // be restored on failure.
            val originalReplyTo = priorUi.replyingTo
            try {
                val response = repository.postMessage(
                    slug, CommunityPostRequest(text, parentId)
                )
                val message = response.data
                // Success needs both the flag and a message; the message is marked as the user's
                // own and merged with replaceExisting, so a copy with the same id already in the
                // list is overwritten.
                if (response.success && message != null) {
                    (_state.value as? CommunityState.Content)?.let { content ->
                        val merged = mergeMessages(
                            existing = content.messages,
                            incoming = listOf(message.copy(isMine = true)),
                            replaceExisting = true
                        )
                        _state.value = content.copy(
                            messages = merged,
                            isSending = false,
                            notice = if (message.underReview) {
                                "Your message is being reviewed. Only you can see it until then."
                            } else {
                                null
                            }
                        )
                    }
                    // A five-second cooldown follows every successful send.
                    startCooldown(seconds = 5)
                } else {
                    restore(
                        text,
                        originalReplyTo,
                        response.message ?: "Message not sent. Please try again."
                    )
                }
            } catch (t: Throwable) {
                // Cancellation is rethrown so the coroutine still stops; other errors are shown to
                // the user.
                if (t is CancellationException) throw t
                val api = t.toApiException()
                // Reads the first retry_after entry as whole seconds: code COMMUNITY_TOO_FAST with
                // retry_after ["12"] starts a 12-second cooldown, while a missing or non-numeric
                // value starts none.
                val retryAfter = api?.errors?.get("retry_after")?.firstOrNull()?.toIntOrNull()
                if (api?.code == "COMMUNITY_TOO_FAST" && retryAfter != null) {
                    startCooldown(seconds = retryAfter)
                }
                restore(
                    text,
                    originalReplyTo,
                    messageFor(t, "Message not sent. Please try again.")
                )
                // Reload the header when posting is forbidden or the community is closed.
                if (api?.code == "COMMUNITY_FORBIDDEN" || api?.code == "COMMUNITY_CLOSED") {
                    refreshHeader()
                }
            }
        }
    }

    /** Loads the channel again: on every return to the screen, and to retry after an error. */
    fun load() {
        viewModelScope.launch { initialLoad() }
    }

    /**
     * Applies change only while the state is Content; in any other state the call does nothing.
     */
    private fun update(change: (CommunityState.Content) -> CommunityState.Content) {
        (_state.value as? CommunityState.Content)?.let { _state.value = change(it) }
    }

    /** Keeps the draft and, while it ends in an @name, looks the name up for the suggestions. */
    fun setDraft(text: String) {
        update { it.copy(draft = text) }
        // Each keystroke cancels the pending lookup, so only text left unchanged for 300 ms
        // triggers a search.
        typingJob?.cancel()
        val query = MENTION_PATTERN.find(text)?.groupValues?.get(1)
        // Without a trailing @name the suggestions are cleared at once.
        if (query == null) {
            update { it.copy(suggestions = emptyList()) }
            return
        }
        typingJob = viewModelScope.launch {
            delay(300L)
            // A failed lookup or a missing user list gives no suggestions rather than an error.
            val users = runCancellable { repository.searchMentions(query).data?.users }.getOrNull().orEmpty()
            update { it.copy(suggestions = users) }
        }
    }

    fun chooseMention(user: CommunityMentionUser) {
        // Users without a username cannot be inserted and are ignored.
        val username = user.username ?: return
        typingJob?.cancel()
        // The pattern is anchored at the end, so only the trailing @name is replaced: the draft
        // "hi @jo" with username john becomes "hi @john ".
        update { it.copy(draft = it.draft.replace(MENTION_PATTERN, "@$username "), suggestions = emptyList()) }
    }

    fun replyTo(message: CommunityMessage) = update { it.copy(replyingTo = message) }

    fun cancelReply() = update { it.copy(replyingTo = null) }

    fun clearNotice() = update { it.copy(notice = null) }

    fun toggleMusicMuted() = update { it.copy(musicMuted = !it.musicMuted) }

    /** Sends the draft as a reply to the message being replied to, if any. */
    fun send() {
        val current = _state.value as? CommunityState.Content ?: return
        if (!current.canSend) return
        typingJob?.cancel()
        // The input is cleared before the request starts, while current keeps the draft and reply
        // target so a failed send can restore them.
        _state.value = current.copy(draft = "", isSending = true, replyingTo = null, suggestions = emptyList(), error = null)
        // The text is trimmed before posting.
        send(current.draft.trim(), current.replyingTo?.id, current)
    }

    /** Loads the page before the oldest message shown. */
    fun loadEarlier() {
        val current = _state.value as? CommunityState.Content ?: return
        val oldest = current.messages.firstOrNull()?.id ?: return
        // These checks stop a second page request while one is pending or after the last page.
        if (!current.hasMore || current.loadingEarlier) return
        _state.value = current.copy(loadingEarlier = true)
        viewModelScope.launch { LoadEarlierMessagesCoroutine(this@CommunityChatViewModel, oldest) }
    }

    /** Votes to skip the current track. */
    fun voteSkip() {
        val current = _state.value as? CommunityState.Content ?: return
        // The voting flag blocks repeat votes until the request finishes.
        if (current.voting) return
        _state.value = current.copy(voting = true)
        viewModelScope.launch {
            val music = try {
                repository.skipMusic().data
            } catch (t: Throwable) {
                if (t is CancellationException) throw t
                update { it.copy(voting = false, error = messageFor(t, "Could not vote to skip.")) }
                return@launch
            }
            update { it.copy(voting = false) }
            // A vote that returns music updates the player at once; null data only clears the
            // flag.
            if (music != null) receiveMusic(music)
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
            // With nothing incoming, existing is returned as given, without sorting.
            if (incoming.isEmpty()) return existing
            // LinkedHashMap keeps first-insertion order even when a value is replaced, and the
            // stable sort keeps that order among messages with equal createdAt.
            val byId = LinkedHashMap<String, CommunityMessage>(existing.size + incoming.size)
            for (message in existing) {
                byId[message.id] = message
            }
            for (message in incoming) {
                // Without replaceExisting, an incoming message never overwrites one with the same
                // id.
                if (!message.id.isBlank() && (replaceExisting || !byId.containsKey(message.id))) {
                    byId[message.id] = message
                }
            }
            // Messages with no createdAt sort first; timestamps are compared as plain strings.
            val createdAtOrder = nullsFirst(naturalOrder<String>())
            return byId.values.sortedWith(Comparator { first, second ->
                createdAtOrder.compare(first.createdAt, second.createdAt)
            })
        }
    }
}
