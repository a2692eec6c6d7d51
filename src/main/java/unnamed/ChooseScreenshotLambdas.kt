/*
 * Draws the screenshot prompt's choose label as a Text, padded 16 dp across and 9 dp down, in
 * colors.accent with semibold labelLarge type, when shouldExecute allows it for the changed flags.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** The choose action of the screenshot prompt (kind 4): its label in the accent colour. */
class ChooseScreenshotLambdas(private val colors: RankColors, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            composer.call {
                Text(
                    "Choose screenshot", Modifier.padding(horizontal = 16.dp, vertical = 9.dp), color = colors.accent,
                    fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.labelLarge,
                )
            }
        } else {
            // When shouldExecute turns the body down, skipToGroupEnd skips the group instead of
            // drawing the label again.
            composer.skipToGroupEnd()
        }
    }
}
