/*
 * Same shape as ScratchCardUuidAction: each call hands the card's uuid to the wrapped click
 * callback.
 */
package unnamed

import com.app.beenoor.data.network.models.ScratchCard

class ScratchCardUuidActionAlt(private val onClick: (String) -> Unit, private val card: ScratchCard) : () -> Unit {
	override fun invoke() {
		val uuid = card.uuid
		onClick(uuid)
	}
}
