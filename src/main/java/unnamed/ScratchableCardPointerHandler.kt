/*
 * Handles gestures on a card. In tap-only mode each tap calls onTap. Otherwise every drag start
 * and move position is added to points. The first drag on an unscratched card sets scratched and
 * calls onDrag once.
 */
package unnamed

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

class ScratchableCardPointerHandler(private val tapOnly: Boolean, private val onTap: () -> Unit, private val onDrag: () -> Unit, private val points: SnapshotStateList<Offset>, private val scratched: MutableState<Boolean>) : PointerInputEventHandler {
	override suspend fun PointerInputScope.invoke() {
		if (tapOnly) {
			detectTapGestures(onTap = { onTap() })
		} else {
			detectDragGestures(
				onDragStart = { start ->
					if (!scratched.value) {
						scratched.value = true
						onDrag()
					}
					points.add(start)
				},
				onDrag = { change, _ ->
					change.consume()
					points.add(change.position)
				},
			)
		}
	}
}
