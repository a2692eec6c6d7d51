/*
 * Draws the levels card's progress note as a function value called with a composer and changed
 * flags. It shows levelProgress, treated as a fraction, as a whole percent in the accent color.
 * When shouldExecute declines, the group is skipped.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The levels card's closing note on the tinted surface: how far the user's level has progressed. */
class LevelRowContent(private val colors: RankColors, private val levelProgress: Double) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            composer.call {
                // Times 100, then rounded to no decimals: 0.456 gives 45.6, which prints as "46%".
                Text(
                    "Level progress: ${"%.0f".format(levelProgress * 100)}%", Modifier.padding(12.dp),
                    color = colors.accent, style = MaterialTheme.typography.labelMedium,
                )
            }
        } else {
            // Skipping keeps what this group drew last time, without redrawing the text.
            composer.skipToGroupEnd()
        }
    }
}
