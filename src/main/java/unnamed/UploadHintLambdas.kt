/*
 * Supplies the badge content of the screenshot prompt as a lambda taking the composer and change
 * flags, so the badge can be given it directly; the colours are captured when the instance is
 * made.
 */
package unnamed

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.AddPhotoAlternate
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The badge content of the screenshot prompt (kind 5): the add-photo icon in the accent colour. */
class UploadHintLambdas(private val colors: RankColors, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The body runs unless the flags allow a skip: (changed and 3) equal to 2, for example
        // changed = 2, lets the composer skip, while changed = 1 or 3 forces the icon to be drawn.
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            composer.call { Icon(Icons.Rounded.AddPhotoAlternate, contentDescription = null, modifier = Modifier.size(22.dp), tint = colors.accent) }
        } else {
            // When skipped, the composer keeps what this group emitted last time.
            composer.skipToGroupEnd()
        }
    }
}
