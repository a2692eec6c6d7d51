package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.VolumeOff
import androidx.compose.material.icons.automirrored.filled.VolumeUp
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.app.beenoor.data.network.models.CommunityMusic
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// Parts of the community chat room that its bubble, now-playing card and swipe handler call.

/** Told when a swipe reaches the reply threshold (the row gives haptic feedback). */
fun interface IndexListener {
    fun onIndexSelected(index: Int)
}

/** Links and @mentions in a bubble's body, both highlighted. */
internal val linkRegex = Regex("https?://[^\\s<>\"']+|@[A-Za-z0-9._-]{2,40}", RegexOption.IGNORE_CASE)

/** The mark beside "Under review". */
internal val underReviewIcon get() = Icons.Filled.VisibilityOff

/** The skip-vote button's face on the now-playing card: the skip mark and the votes so far of those needed. */
@Composable
fun SenderAvatar(music: CommunityMusic, tint: Color) {
    val face = if (music.hasVoted) Color.Black else Color.White
    Row(Modifier.padding(horizontal = 10.dp, vertical = 5.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(Icons.Filled.SkipNext, contentDescription = "Skip", tint = face, modifier = Modifier.size(16.dp))
        Spacer(Modifier.width(3.dp))
        Text("${music.votes}/${music.votesNeeded}", color = face, fontSize = 11.sp, fontWeight = FontWeight.Bold)
    }
}

/** The now-playing card's speaker: off while the music is muted. */
@Composable
fun SpeakerIcon(muted: Boolean, colors: RankColors) {
    Icon(
        if (muted) Icons.AutoMirrored.Filled.VolumeOff else Icons.AutoMirrored.Filled.VolumeUp,
        contentDescription = if (muted) "Listen" else "Mute",
        tint = Color.White,
    )
}

/** The room's load, as its bound reference (StartCooldownAction, `viewModel::load`) launches it. */
class ChatActionCoroutine(
    @JvmField val viewModel: CommunityChatViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.initialLoad()
}
