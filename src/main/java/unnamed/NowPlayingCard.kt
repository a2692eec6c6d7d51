package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.app.beenoor.data.network.models.CommunityMusic
import com.app.beenoor.data.network.models.CommunityTrack

/** Now-playing card: equalizer bars, track title and status, vote and speaker buttons, and a progress line. */
@Composable
fun NowPlayingCard(
    track: CommunityTrack,
    music: CommunityMusic,
    colors: RankColors,
    active: Boolean,
    muted: Boolean,
    isTuning: Boolean,
    onVoteClick: () -> Unit,
    onNavigate: () -> Unit,
    isVoting: Boolean,
    progress: Float,
) {
    val c = colors.accent
    val gradient = Brush.horizontalGradient(listOf(colors.gradientStart, colors.gradientEnd))
    val inverse = Color.White
    // Secondary text is white at 70% alpha.
    val dim = inverse.copy(alpha = 0.7f)
    Column(
        modifier = Modifier
            .background(gradient),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp, top = 8.dp, end = 6.dp, bottom = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The bars animate only while the card is active and not muted.
            EqualizerBars(active && !muted, c)
            Spacer(modifier = Modifier.width(10.dp))
            // Weight 1 gives the text column the space left over, so the buttons keep their size.
            // A long title scrolls instead of being cut off.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = track.title ?: "Now playing",
                    style = MaterialTheme.typography.bodyMedium,
                    color = inverse,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1,
                    modifier = Modifier.basicMarquee(),
                )
                // Muted outranks tuning, which outranks the artist, so a muted or tuning track
                // never shows its artist.
                Text(
                    text = when {
                        muted -> "Muted · tap the speaker to listen"
                        isTuning -> "Tuning in…"
                        !track.artist.isNullOrBlank() -> track.artist
                        else -> "Playing for everyone in this channel"
                    },
                    color = dim,
                    fontSize = 11.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            Spacer(modifier = Modifier.width(6.dp))
            // Disabled once the user has voted or while a vote is pending, so repeated taps send
            // nothing.
            Surface(
                onClick = onVoteClick,
                enabled = !music.hasVoted && !isVoting,
                shape = CircleShape,
                color = if (music.hasVoted) c else inverse.copy(alpha = 0.10f),
                border = BorderStroke(1.dp, c.copy(alpha = if (music.hasVoted) 1f else 0.60f)),
            ) {
                // After a vote the button fills with the accent color and gets a solid border.
                // Before that it has a faint white fill and a 60% accent border.
                SenderAvatar(music = music, tint = c)
            }
            // The speaker button calls onNavigate, not a mute toggle.
            IconButton(onClick = onNavigate, modifier = Modifier.size(40.dp)) {
                SpeakerIcon(muted = muted, colors = colors)
            }
        }
        // Progress line
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(2.dp)
                .background(inverse.copy(alpha = 0.12f)),
        ) {
            // Progress is the filled fraction of the width, e.g. 0.25 fills a quarter of the line.
            Box(
                modifier = Modifier
                    .fillMaxWidth(progress)
                    .fillMaxHeight()
                    .background(c),
            )
        }
    }
}
