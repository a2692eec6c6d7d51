/*
 * Adds one lazy-list item per message, each a column with an optional date separator above the
 * message row, and passes every row the channel's posting permission and the reply and report
 * callbacks.
 */
package unnamed

import com.app.beenoor.data.network.models.CommunityMessage

internal fun LazyListScope.messageItems(
    messages: List<MessageListItem>,
    typography: TypographyStyle,
    uiState: CommunityChatState.Content,
    onReply: (CommunityMessage) -> Unit,
    onReport: (CommunityMessage) -> Unit
) {
    val items: List<MessageListItem> = messages
    items(items.size) { index: Int ->
        val item: MessageListItem = items[index]
        // The date separator sits inside the same item as its message, so both are added, removed
        // and animated together.
        Column(modifier = Modifier.animateItem()) {
            item.dateLabel?.let { dateSeparator(date = it)
            }
            val canPost: Boolean = uiState.channel.canPost
            messageRow(item = item.message, isAdmin = item.isAdmin,
                typography = typography,
                canPost = canPost,
                onReply = onReply,
                onReport = onReport
            )
        }
    }
}
