/*
 * Scratch-card screen state: Loading, a blocking Error with a message, or Content holding the
 * loaded ScratchIndex plus optional scratching, justWon, error and successMessage values and a set
 * of unlocked strings.
 */
package unnamed

import com.app.beenoor.data.network.models.ScratchIndex
import com.app.beenoor.data.network.models.ScratchPrize

sealed class ScratchState {
    object Loading : ScratchState()
    data class Error(val message: String) : ScratchState()
    data class Content(
        val index: ScratchIndex,
        val scratching: String? = null,
        val justWon: ScratchPrize? = null,
        val error: String? = null,
        val successMessage: String? = null,
        val unlocked: Set<String> = emptySet(),
    ) : ScratchState()
}
