package unnamed

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** Plays the community chat's voice notes, one at a time; the bubbles read its state. */
class VoiceNotePlayer(private val context: Context) {
    var mediaPlayer: MediaPlayer? = null
    /** The id of the message whose note is loaded, if any. */
    val currentId = mutableStateOf<String?>(null)
    val isLoading = mutableStateOf(false)
    val positionMs = mutableIntStateOf(0)
    val progress = mutableFloatStateOf(0f)
    var isPlaying by mutableStateOf(false)
        private set

    /** Pauses or resumes the note of [id] when it is the loaded one, else plays [url] from its start. */
    fun toggle(id: String, url: String) {
        val current = mediaPlayer
        if (current != null && currentId.value == id && !isLoading.value) {
            if (current.isPlaying) current.pause() else current.start()
            isPlaying = current.isPlaying
            return
        }
        stop()
        currentId.value = id
        isLoading.value = true
        val player = MediaPlayer()
        mediaPlayer = player
        player.setOnPreparedListener {
            it.start()
            isLoading.value = false
            isPlaying = true
        }
        player.setOnCompletionListener {
            isPlaying = false
            positionMs.intValue = 0
            progress.floatValue = 0f
        }
        player.setOnErrorListener { _, _, _ ->
            stop()
            true
        }
        runCatching {
            player.setDataSource(context, Uri.parse(url))
            player.prepareAsync()
        }.onFailure { stop() }
    }

    fun stop() {
        mediaPlayer?.release()
        mediaPlayer = null
        currentId.value = null
        isLoading.value = false
        isPlaying = false
        positionMs.intValue = 0
        progress.floatValue = 0f
    }

    fun release() = stop()
}
