/*
 * Acts as a button's row content: a function of row scope, composer and change flags that draws a
 * bold label chosen by the published flag.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight

/** The publish button's label: Published once [published], else Publish code. */
class PublishButtonContent(private val published: Boolean, private val colors: RankColors) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // With changed = 16, masking by 17 leaves 16, so the composer is told nothing changed and
        // may skip drawing the label.
        if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
            composer.call { Text(if (published) "Published" else "Publish code", fontWeight = FontWeight.Bold) }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
