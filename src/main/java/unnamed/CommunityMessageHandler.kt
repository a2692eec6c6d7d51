/*
 * Handles one drag step on a message. The offset is moved by the delta, clamped to 0..limit, and
 * snapped inside the given scope. When the clamped value reaches threshold while the shared flag
 * is still unset, the flag is set, index 0 is reported and the message is passed to onMessageSent.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import com.app.beenoor.data.network.models.CommunityMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CommunityMessageHandler(
    private val offsetState: Animatable<Float, AnimationVector1D>,
    private val limit: Float,
    private val scope: CoroutineScope,
    private val triggered: SeekFlag,
    private val threshold: Float,
    private val onThresholdReached: IndexListener,
    private val onMessageSent: (CommunityMessage) -> Unit,
    private val message: CommunityMessage
) : (DragChange, Float) -> Unit {
    override fun invoke(change: DragChange, delta: Float) {
        val newValue = (offsetState.value + delta).coerceIn(0f, limit)

        // The change is consumed only when the offset really moves, so a drag pushing past either
        // bound is left unconsumed.
        if (newValue != offsetState.value) {
            change.consume()
        }

        scope.launch { 
            offsetState.snapTo(newValue)
        }
        // Fires only once, the first time the offset reaches the threshold
        if (!triggered.value && newValue >= threshold) {
            triggered.value = true
            onThresholdReached.onIndexSelected(0)
            onMessageSent(message)
        }
    }
}
