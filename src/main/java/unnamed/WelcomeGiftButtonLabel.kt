/*
 * Builds the row content of the welcome-gift button from three values fixed at construction, so a
 * new instance is needed whenever busy, claimed or the palette changes.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** The welcome-gift button's label: a spinner while [busy], else Close once claimed or Claim gift. */
class WelcomeGiftButtonLabel(
    private val busy: Boolean,
    private val gift: AppPalette,
    private val claimed: Boolean,
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // Only (changed and 17) equal to 16 allows a skip: changed = 16 gives 16 and may skip,
        // changed = 17 gives 17 and always draws.
        if (composer.shouldExecute(changed and 1, (changed and 17) != 16)) {
            composer.call {
                // busy is checked first, so while a request runs the spinner shows even for a
                // claimed gift.
                if (busy) {
                    // The spinner uses the gift palette's onAccent colour, the colour meant for
                    // content on the accent.
                    CircularProgressIndicator(Modifier.size(20.dp), color = gift.onAccent, strokeWidth = 2.dp)
                } else {
                    Text(if (claimed) "Close" else "Claim gift", fontWeight = FontWeight.Bold)
                }
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
