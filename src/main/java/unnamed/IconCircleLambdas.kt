/*
 * A compiled Compose content lambda that draws an 18 dp icon tinted with the accent of colors, or
 * nothing when icon is null.
 */
package unnamed

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/** The icon inside a circle badge: [icon] in the accent colour, or nothing without one. */
class IconCircleLambdas(
    private val colors: RankColors,
    private val icon: ImageVector?,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // When the changed bits show no input changed and the composer allows skipping, the group
        // is skipped instead of redrawn.
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            val icon = icon ?: return
            composer.call { Icon(icon, contentDescription = null, modifier = Modifier.size(18.dp), tint = colors.accent) }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
