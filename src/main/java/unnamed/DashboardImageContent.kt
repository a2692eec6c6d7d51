/*
 * Composable that draws a full-width dashboard image frame, with a background brush and an overlay
 * brush, and fills it with the image card.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.Modifier
import com.app.beenoor.data.network.models.DashboardImage

@Composable
fun DashboardImageContent(
    image: DashboardImage?,
    brush: Brush,
    overlayBrush: Brush,
    config: CardConfig,
    actions: CardActions,
    title: String?,
    subtitle: String?,
    footer: String?
) {
    // DashboardImageCard returns content that is invoked at once with the frame's scope and the
    // current composer. Null title, subtitle and footer become empty strings.
    DashboardImageFrame(
        image,
        brush,
        Modifier.fillMaxWidth(),
        overlayBrush,
        content = {
            DashboardImageCard(image, config, actions, title.orEmpty(), subtitle.orEmpty(), footer.orEmpty())(this, currentComposer, 0)
        }
    )
}
