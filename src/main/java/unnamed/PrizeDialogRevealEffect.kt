/*
 * When run, sets the shared reveal flag to true; nothing else changes.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class PrizeDialogRevealEffect(private val state: MutableState<Boolean>) {
	suspend fun run(scope: CoroutineScope) {
		state.value = true
	}
}
