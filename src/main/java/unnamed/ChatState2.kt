/*
 * Sealed set of six chat update cases, each a data class, so a when over ChatState2 can be
 * exhaustive and cases compare by value.
 */
package unnamed

import com.app.beenoor.data.network.models.CommunityMessage
import com.app.beenoor.data.network.models.CommunityMusic

sealed class ChatState2 {
    data class Message(val message: CommunityMessage) : ChatState2()
    data class Removed(val id: String) : ChatState2()
    data class OnlineChanged(val delta: Int) : ChatState2()
    data class Connected(val online: Int) : ChatState2()
    data class MusicChanged(val music: CommunityMusic) : ChatState2()
    data class MusicVoted(val seq: Long, val votes: Int, val votesNeeded: Int) : ChatState2()
}
