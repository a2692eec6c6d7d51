package unnamed

import com.app.beenoor.data.network.models.CommunityPostRequest

class CommunityChatViewModel(
    val repository: CommunityRepository,
    val peopleSlug: String
) : ViewModel() {

    fun send(text: String, parentId: String?, priorUi: CommunityChatState.Content) {
        viewModelScope.launch {
            // Captured before the request, so a failure restores the reply target that was active
            // when sending began.
            val originalReplyTo = priorUi.replyingTo
            try {
                val response = repository.postMessage(
                    peopleSlug, CommunityPostRequest(text, parentId)
                )
                val message = response.data
                // The message is merged into the latest Content state rather than priorUi, because
                // the state may change while the request runs. The message is marked as own. If
                // the state is no longer Content, the message is not added.
                if (response.success && message != null) {
                    (_state.value as? CommunityChatState.Content)?.let { content ->
                        val merged = merge(
                            current = content.messages,
                            incoming = listOf(message.copy(isOwn = true)),
                            append = true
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
                    // Every successful post starts a five-second cooldown.
                    startCooldown(seconds = 5)
                } else {
                    restore(
                        text,
                        originalReplyTo,
                        response.message ?: "Message not sent. Please try again."
                    )
                }
            } catch (t: Throwable) {
                val api = t.toApiException()
                // Only the first retry_after value is used, parsed as an Int. A missing or
                // non-numeric value skips the cooldown.
                val retryAfter = api?.details?.get("retry_after")?.firstOrNull()?.toIntOrNull()
                if (api?.code == "COMMUNITY_TOO_FAST" && retryAfter != null) {
                    startCooldown(seconds = retryAfter)
                }
                // Every failure restores the text and reply target, whether or not a cooldown
                // started.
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
}
