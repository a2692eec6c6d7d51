package unnamed

import com.app.beenoor.data.network.models.CommunityMessage

/** One row of the community chat: the message, the day divider above it, if any, and whether its sender is shown. */
data class ChatListItem(val showSender: Boolean, val dayLabel: String?, val message: CommunityMessage)
