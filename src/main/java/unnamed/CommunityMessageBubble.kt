/*
 * Lays out one chat bubble as a vertical stack of optional sections in a fixed order, each shown
 * only when the message carries that data. The body text and the time share a bottom-aligned row.
 * A gap after the image or voice part is added only when body text follows it. Link colours come
 * from LocalRankColors, while the time and the banner use the colors parameter.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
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
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.app.beenoor.data.network.models.CommunityMessage

/**
 * Content of a community chat bubble: sender header, reply quote, image,
 * voice player, body text with highlighted links, time and the review banner.
 */
@Composable
internal fun CommunityMessageBubble(
    message: CommunityMessage,
    isMine: Boolean,
    colors: RankColors,
    voiceState: VoiceState,
    showSenderHeader: Boolean,
    onImageClick: (CommunityMessage) -> Unit,
    textColor: Color,
) {
    Column(modifier = Modifier.padding(horizontal = 11.dp, vertical = 7.dp)) {
        // Sender header only for other people's messages.
        if (!isMine && showSenderHeader) {
            CommunityBubbleSenderHeader(message)
            Spacer(Modifier.height(3.dp))
        }
        // There is no quote when replyTo is null. A missing sender name shows as "Member", and an
        // unavailable original passes a null body to CommunityBubbleReplyQuote.
        message.replyTo?.let { replyTo ->
            CommunityBubbleReplyQuote(
                replyTo.senderName ?: "Member",
                if (replyTo.unavailable) null else replyTo.body,
                isMine,
            )
            Spacer(Modifier.height(5.dp))
        }
        if (message.hasImage) {
            // The aspect ratio is clamped to 0.6..2.2, so a 4.0 picture shows at 2.2 (height =
            // width / 2.2) and a 0.3 one at 0.6, with Crop trimming the overflow. A tap passes the
            // whole message to onImageClick, and a missing sender name makes the description read
            // "staff".
            RemoteImage(
                message.attachmentUrl,
                "Picture from " + (message.senderName ?: "staff"),
                Modifier
                    .widthIn(min = 180.dp)
                    .fillMaxWidth()
                    .aspectRatio(message.aspectRatio.coerceIn(0.6f, 2.2f))
                    .clip(RoundedCornerShape(10.dp))
                    .background(colors.textMuted.copy(alpha = 0.12f))
                    .clickable { onImageClick(message) },
                ContentScale.Crop,
            )
            // The gap is added only when text follows. An image plus a voice note with no text
            // therefore sit together with no gap between them.
            if (!message.body.isNullOrBlank()) {
                Spacer(Modifier.height(6.dp))
            }
        }
        if (message.hasVoice) {
            CommunityBubbleVoice(
                message = message,
                voiceState = voiceState,
                isMine = isMine,
            )
            if (!message.body.isNullOrBlank()) {
                Spacer(Modifier.height(6.dp))
            }
        }
        // Bottom alignment keeps the time level with the last line of a multi-line body.
        Row(
            horizontalArrangement = Arrangement.spacedBy(7.dp),
            verticalAlignment = Alignment.Bottom,
        ) {
            if (!message.body.isNullOrBlank()) {
                val palette = LocalRankColors.current
                val fullText = message.body ?: ""
                // Only staff messages go through MarkdownRenderer.format with the primary palette
                // colour. Everyone else's text is shown as written.
                val base = if (message.isStaff) {
                    MarkdownRenderer.format(fullText, palette.textPrimary)
                } else {
                    AnnotatedString(fullText)
                }
                // On the user's own bubble, links use the accent colour over a faint white
                // background. On other bubbles they use the primary text colour over a 22% accent
                // tint.
                val linkStyle = SpanStyle(
                    color = if (isMine) palette.accent else palette.textPrimary,
                    fontWeight = FontWeight.Bold,
                    background = if (isMine) {
                        Color.White.copy(alpha = 0.1f)
                    } else {
                        palette.accent.copy(alpha = 0.22f)
                    },
                )
                // Highlight every link found in the body.
                val builder = AnnotatedString.Builder()
                builder.append(base)
                // Links are searched in base.text, which is the text after formatting, so the
                // match ranges line up with the AnnotatedString. range.last is inclusive, so a
                // match over 4..10 is styled from 4 to the exclusive end 11.
                for (match in linkRegex.findAll(base.text)) {
                    builder.addStyle(linkStyle, match.range.first, match.range.last + 1)
                }
                // weight(1f, fill = false) lets the text take only the width it needs, yet shrink
                // and wrap so the time label keeps its room. A message under review is drawn at
                // 60% alpha.
                Text(
                    text = builder.toAnnotatedString(),
                    modifier = Modifier.weight(1f, fill = false),
                    color = if (message.underReview) textColor.copy(alpha = 0.6f) else textColor,
                    lineHeight = 19.sp,
                    style = MaterialTheme.typography.bodyMedium,
                )
            } else {
                // No text — push the time to the right edge.
                Spacer(Modifier.weight(1f))
            }
            // When formatTime returns null, the time label is left out.
            DateFormatter.formatTime(message.createdAt)?.let { timeLabel ->
                Text(
                    text = timeLabel,
                    modifier = Modifier.padding(bottom = 1.dp),
                    color = if (isMine) Color.White.copy(alpha = 0.55f)
                    else colors.textMuted.copy(alpha = 0.8f),
                    fontSize = 9.sp,
                    lineHeight = 11.sp,
                )
            }
        }
        // Banner shown while the message is under review.
        if (message.underReview) {
            // The icon and the text share one tint: a fixed colour on the user's own bubble and
            // colors.error on others.
            Spacer(Modifier.height(5.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    imageVector = underReviewIcon,
                    contentDescription = null,
                    modifier = Modifier.size(12.dp),
                    tint = if (isMine) Color(0xFFFFC9C4) else colors.error,
                )
                Spacer(Modifier.width(4.dp))
                Text(
                    text = "Under review · only you can see this",
                    color = if (isMine) Color(0xFFFFC9C4) else colors.error,
                    fontSize = 10.sp,
                    fontStyle = FontStyle.Normal,
                )
            }
        }
    }
}
