/*
 * Forwards ExoPlayer callbacks to the owning music player, but only while expectedPlayer is still
 * the owner's current player, so callbacks from a replaced player are ignored. On the first ready
 * state it restores the position given by positionSupplier, guarded by the shared seekFlag.
 */
package unnamed

import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import kotlin.math.abs

class PlayerEventListener(
    private val owner: ChannelMusicPlayer,
    private val expectedPlayer: ExoPlayer,
    private val seekFlag: SeekFlag,
    private val positionSupplier: () -> Long
) : Player.Listener {

    override fun onIsPlayingChanged(playing: Boolean) {
        if (owner.currentPlayer === expectedPlayer) {
            owner.setPlaying(playing)
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        if (owner.currentPlayer === expectedPlayer) {
            owner.setBuffering(playbackState == Player.STATE_BUFFERING)
            // Restore the requested position once, the first time the player is ready
            if (playbackState == Player.STATE_READY && !seekFlag.handled) {
                // Set before reading the target, so the restore runs once per flag even when no
                // seek follows.
                seekFlag.handled = true
                val targetPosition = positionSupplier.invoke()
                val duration = expectedPlayer.duration
                if (duration != C.TIME_UNSET && targetPosition >= duration) {
                    expectedPlayer.pause()
                } else if (abs(expectedPlayer.currentPosition - targetPosition) > 1_500L) {
                    expectedPlayer.seekTo(targetPosition)
                }
            }
            if (playbackState == Player.STATE_ENDED) {
                owner.setPlaying(false)
            }
        }
    }

    override fun onEvents(player: Player, events: Player.Events) {
        if (owner.currentPlayer === expectedPlayer) {
            owner.handleEvent()
        }
    }
}
