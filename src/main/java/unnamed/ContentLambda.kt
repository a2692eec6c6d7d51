/*
 * Stores the arguments for one composable block and, when invoked, draws a full-width Surface with
 * 24dp side padding, 28dp rounded corners, the settings.surface color and a 16dp shadow. Inside
 * it, ContentBody receives every constructor value in declaration order, so reordering the
 * parameters of either one requires matching the other.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxWidth

class ContentLambda constructor(
    private val settings: ThemeColors2,
    private val onPrimary: Function0Type,
    private val onSecondary: Function0Type,
    private val palette: ReviewStatus,
    private val title: String,
    private val subtitle: String,
    private val enabled: Boolean,
    private val compact: Boolean,
) {
  @Composable
  operator fun invoke() {
    Surface(
        Modifier2.fillMaxWidth().padding(horizontal = 24.dp),
        RoundedCornerShape(28.dp),
        settings.surface,
        shadowElevation = 16.dp,
    ) {
      ContentBody(
          settings,
          onPrimary,
          onSecondary,
          palette,
          title,
          subtitle,
          enabled,
          compact,
      )
    }
  }
}
