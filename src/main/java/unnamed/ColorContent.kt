package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer

/** Composable bodies drawn in the app's colours; kind 3 is the add icon of the colony icon button. */
class ColorContent(private val colors: RankColors, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            composer.call { Icon(Icons.Rounded.Add, contentDescription = "Add", tint = colors.primary) }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
