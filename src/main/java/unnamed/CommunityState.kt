package unnamed

import com.app.beenoor.data.network.models.CommunityChannel
import com.app.beenoor.data.network.models.CommunityMentionUser
import com.app.beenoor.data.network.models.CommunityMessage
import com.app.beenoor.data.network.models.CommunityMusic

sealed class CommunityState {
    /**
     * Idle has identity equality, so comparisons only match the shared IDLE instance.
     */
    class Idle : CommunityState() { companion object { val IDLE = Idle() } }

    data class Content(
        val channel: CommunityChannel,
        val messages: List<CommunityMessage> = emptyList(),
        val hasMore: Boolean = false,
        val loadingEarlier: Boolean = false,
        val draft: String = "",
        val isSending: Boolean = false,
        val replyingTo: CommunityMessage? = null,
        /** Mention autocomplete candidates. */
        val suggestions: List<CommunityMentionUser> = emptyList(),
        /** Cooldown before another send is allowed (0 = no cooldown). */
        val cooldown: Int = 0,
        /** Number of users online, null if not known. */
        val online: Int? = null,
        val error: String? = null,
        // ── Playback ──
        /** Now-playing payload, if any. */
        val music: CommunityMusic? = null,
        /** Time when [music] was received. */
        val musicReceivedAt: Long = 0L,
        /** Whether the music is muted. */
        val musicMuted: Boolean = false,
        val voting: Boolean = false,
        /** Notice to show, if any. */
        val notice: String? = null,
    ) : CommunityState() {
        /**
         * All four must hold. A posting channel, a non-blank draft, no send in flight and zero
         * cooldown; a cooldown of 3 alone blocks sending.
         */
        val canSend: Boolean
            get() = channel.canPost && draft.isNotBlank() && !isSending && cooldown == 0
    }

    /**
     * Holds only the message text; unlike Content, no channel data is kept.
     */
    data class Error(val message: String) : CommunityState()

    /** The channel list (CommunityViewModel): loading, then the channels. */
    object Loading : CommunityState()
    data class Loaded(
        val enabled: Boolean,
        val channels: List<CommunityChannel>,
        val isRefreshing: Boolean = false,
    ) : CommunityState()
}
