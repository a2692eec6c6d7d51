/*
 * Draws one chat row in Compose, either a chat message or a colony profit-history entry, and
 * styles it with the colours in rank. Each public constructor stores a matching type tag next to
 * the item, and the private constructor keeps the two from being mixed, so the casts in invoke()
 * hold. Calling the object as a composable picks its layout by that tag. A message shows an
 * optional sender name, an image, the body with a timestamp, and action cards. A history entry
 * shows a tinted icon, the cycle title, a date and the amount.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.app.beenoor.data.network.models.ChatMessage
import com.app.beenoor.data.network.models.ColonyHistoryItem

class ChatItemContent private constructor(
    val type: Int,
    val item: Any,
    val isMine: Boolean,
    val rank: RankColors
) {
    /**
     * Message items get tag 0. The argument order differs from the history constructor, but the
     * item types alone already tell the two overloads apart.
     */
    constructor(item: ChatMessage, isMine: Boolean, rank: RankColors) : this(0, item, isMine, rank)

    /**
     * History items get tag 1, which invoke() handles in its else branch.
     */
    constructor(isMine: Boolean, rank: RankColors, item: ColonyHistoryItem) : this(1, item, isMine, rank)

    @Composable
    operator fun invoke() {
        when (type) {
            0 -> {
                val msg = item as ChatMessage
                Column(modifier = Modifier.padding(horizontal = 12.dp, vertical = 7.dp)) {
                    // Sender name is shown only for other people's messages
                    if (!msg.isMine && isMine) {
                        Text(
                            text = msg.senderName,
                            color = rank.accent,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.labelSmall
                        )
                        Spacer(modifier = Modifier.height(3.dp))
                    }
                    // The image fills the row width and takes its height from the clamped aspect
                    // ratio, cropped to fit.
                    if (msg.hasImage) {
                        RemoteImage(
                            msg.attachmentUrl,
                            "Attached image",
                            Modifier
                                .fillMaxWidth()
                                .aspectRatio(msg.aspectRatio.coerceIn(0.6f, 2.2f))
                                .clip(RoundedCornerShape(10.dp))
                                .background(rank.hint.copy(alpha = 0.12f)),
                            ContentScale.Crop
                        )
                        // The 6dp gap goes in only when body text follows the image.
                        if (!msg.body.isBlank()) {
                            Spacer(modifier = Modifier.height(6.dp))
                        }
                    }
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(7.dp),
                        verticalAlignment = Alignment.Bottom
                    ) {
                        if (!msg.body.isBlank()) {
                            Text(
                                text = MessageFormatter.format(
                                    msg.body,
                                    if (msg.isMine) Color.White else rank.accent
                                ),
                                modifier = Modifier.weight(1f, fill = false),
                                color = if (msg.isMine) Color.White else rank.primary,
                                lineHeight = 19.sp,
                                style = MaterialTheme.typography.bodyMedium
                            )
                        } else {
                            // With no body, a weighted spacer takes the free width so the
                            // timestamp still sits at the end of the row.
                            Spacer(modifier = Modifier.weight(1f))
                        }
                        // The formatter can return null, and then no time is shown.
                        val time = ChatTimeFormatter.format(msg.createdAt)
                        if (time != null) {
                            Text(
                                text = time,
                                modifier = Modifier.padding(bottom = 1.dp),
                                color = if (msg.isMine) {
                                    Color.White.copy(alpha = 0.55f)
                                } else {
                                    rank.hint.copy(alpha = 0.8f)
                                },
                                fontSize = 9.sp,
                                lineHeight = 11.sp
                            )
                        }
                    }
                    // Only renderable actions count, so a message whose actions are all
                    // unrenderable gets no 7dp gap. Every card, including the last, is followed by
                    // a 5dp spacer.
                    val validActions = msg.actions.filter { it.isRenderable }
                    if (validActions.isNotEmpty()) {
                        Spacer(modifier = Modifier.height(7.dp))
                        validActions.forEach { action ->
                            ChatActionCard(action, msg.isMine)
                            Spacer(modifier = Modifier.height(5.dp))
                        }
                    }
                }
            }
            else -> {
                val hist = item as ColonyHistoryItem
                Row(
                    modifier = Modifier.padding(11.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // isMine drives the whole entry's look: the success colour with the oa0 icon,
                    // or the hint colour with the pn4 icon. The same tint colours the circle, the
                    // icon and the amount.
                    val tint = if (isMine) rank.success else rank.hint
                    Box(
                        modifier = Modifier
                            .size(32.dp)
                            .background(tint.copy(alpha = 0.12f), CircleShape),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            imageVector = if (isMine) oa0.a() else pn4.a(),
                            contentDescription = null,
                            modifier = Modifier.size(15.dp),
                            tint = tint
                        )
                    }
                    Spacer(modifier = Modifier.width(10.dp))
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = "Cycle ${hist.cycleNumber} profit",
                            color = rank.primary,
                            fontWeight = FontWeight.SemiBold,
                            maxLines = 1,
                            style = MaterialTheme.typography.bodyMedium
                        )
                        // The processed date wins over the due date. When both are null the second
                        // line is left out.
                        val dateStr = hist.processedAt ?: hist.dueAt
                        if (dateStr != null) {
                            Text(
                                text = if (!isMine) "Due $dateStr" else dateStr,
                                color = rank.hint,
                                maxLines = 1,
                                style = MaterialTheme.typography.labelSmall
                            )
                        }
                    }
                    Text(
                        text = "+ ${hist.amount.toPlainString()}",
                        color = tint,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
        }
    }
}
