/*
 * Wraps a uuid callback as a no-argument action that passes this card's uuid on each call.
 */
package unnamed

import com.app.beenoor.data.network.models.ScratchCard

class ScratchCardUuidAction(private val onTap: (String) -> Unit, private val card: ScratchCard) : () -> Unit {
	override fun invoke() {
		val uuid = card.uuid
		onTap(uuid)
	}
}
