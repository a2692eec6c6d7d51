/*
 * Draws badge contents as a composable lambda: kind 8 draws the trophy icon tinted with the
 * palette's accent, and other kinds draw nothing.
 */
package unnamed

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.EmojiEvents
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Badge contents drawn in the palette's colours; kind 8 is the trophy of the promo reward card. */
class PaletteLambda(private val palette: Palette, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The body runs unless the low two bits of changed equal 2, which Compose uses to allow
        // skipping; when it is skipped, the group is closed with skipToGroupEnd.
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            if (kind == 8) {
                composer.call { Icon(Icons.Rounded.EmojiEvents, contentDescription = null, modifier = Modifier.size(32.dp), tint = palette.accent) }
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
