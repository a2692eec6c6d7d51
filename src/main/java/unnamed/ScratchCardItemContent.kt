/*
 * Renders the card row at a given position in the list. Each card is wrapped in a Box using the
 * modifier from entrance. The unlock and scratch callbacks are remembered per card and carry its
 * uuid. ScratchableCard receives a reset flag, true when an error exists and no prize was just
 * won. It also receives a tap-only flag, true when unlockSuccess holds and the card's uuid is not
 * in unlocked.
 */
package unnamed

import com.app.beenoor.data.network.models.ScratchCard
import com.app.beenoor.data.network.models.ScratchIndex
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

class ScratchCardItemContent(private val list: List<ScratchCard>, private val index: ScratchIndex, private val first: ScratchState.Content, private val unlockSuccess: Boolean, private val adsOn: Boolean, private val onUnlockWithAd: (String) -> Unit, private val onDismiss: (String) -> Unit) {
	@Composable
	operator fun invoke(position: Int) {
		val card = list[position]
		val f = entrance(position, Modifier)
		Box(modifier = f) {
			val onUnlock = remember(onUnlockWithAd, card) { ScratchCardUuidAction(onUnlockWithAd, card) }
			val onScratch = remember(onDismiss, card) { ScratchCardUuidActionAlt(onDismiss, card) }
			ScratchableCard(
				card,
				index,
				first.error != null && first.justWon == null,
				unlockSuccess && !first.unlocked.contains(card.uuid),
				adsOn,
				onUnlock,
				onScratch,
			)
		}
	}
}
