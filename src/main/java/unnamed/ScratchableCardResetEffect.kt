/*
 * Clears a card's scratch points and its scratched flag, but only when the reset flag is true and
 * the card was scratched.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope

class ScratchableCardResetEffect(private val resetScratch: Boolean, private val points: SnapshotStateList<Offset>, private val scratched: MutableState<Boolean>) {
	suspend fun run(scope: CoroutineScope) {
		if (resetScratch) {
			if (scratched.value) {
				points.clear()
				scratched.value = false
			}
		}
	}
}
