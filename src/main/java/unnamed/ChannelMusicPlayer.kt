package unnamed

import android.content.Context
import android.os.SystemClock
import androidx.compose.runtime.mutableStateOf
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import com.app.beenoor.data.network.models.CommunityTrack

/** Whether the player has already been moved to the shared position; [value] is the same flag under the name other callers use. */
class SeekFlag(var handled: Boolean = false) {
    var value: Boolean
        get() = handled
        set(value) { handled = value }
}

/**
 * Plays the channel's shared track at the position everyone else hears; [PlayerEventListener]
 * reports the player's state here.
 */
class ChannelMusicPlayer(private val context: Context) {
    var currentPlayer: ExoPlayer? = null
    private var trackId: String? = null
    val isPlaying = mutableStateOf(false)
    val isBuffering = mutableStateOf(false)

    fun setPlaying(playing: Boolean) {
        isPlaying.value = playing
    }

    fun setBuffering(buffering: Boolean) {
        isBuffering.value = buffering
    }

    fun handleEvent() {
        currentPlayer?.let { isPlaying.value = it.isPlaying }
    }

    /** Plays [track], which was at [positionMs] when this is called; the track already loaded only resumes. */
    fun play(track: CommunityTrack, positionMs: Long) {
        val url = track.url ?: return
        val loaded = currentPlayer
        if (loaded != null && trackId == track.id) {
            loaded.play()
            return
        }
        release()
        val calledAt = SystemClock.elapsedRealtime()
        val player = ExoPlayer.Builder(context).build()
        currentPlayer = player
        trackId = track.id
        player.addListener(PlayerEventListener(this, player, SeekFlag()) { positionMs + SystemClock.elapsedRealtime() - calledAt })
        player.setMediaItem(MediaItem.fromUri(url))
        player.prepare()
        player.play()
    }

    fun pause() {
        currentPlayer?.pause()
    }

    fun release() {
        currentPlayer?.release()
        currentPlayer = null
        trackId = null
        isPlaying.value = false
        isBuffering.value = false
    }
}
