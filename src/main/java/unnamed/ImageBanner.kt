package unnamed

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import com.app.beenoor.data.network.models.DashboardImage

/**
 * A metric banner over a dashboard image: the icon badge, a small [title], the [value] in large
 * type and a [subtitle] (DashboardImageCard over DashboardImageContent).
 */
@Composable
fun ImageBanner(title: String, value: String, subtitle: String, metricIcon: ImageVector?, image: DashboardImage?, modifier: Modifier) {
    val colors = LocalColors.current
    // Held in a composable lambda, so a skipped recomposition of the card ends the card's own group.
    val card: @Composable BoxScope.() -> Unit =
        composableLambda(-1371498346, DashboardImageCard(image, colors, metricIcon, title, value, subtitle), currentComposer).asContent()
    DashboardImageContent(
        image,
        Brush.linearGradient(listOf(colors.primaryDark, colors.primary)),
        modifier.fillMaxWidth().clip(RoundedCornerShape(18.dp)),
        Brush.verticalGradient(listOf(Color.Black.copy(alpha = 0.25f), Color.Black.copy(alpha = 0.55f))),
        card,
    )
}

/** ImageBanner in the compiled form its callers use. */
@JvmName("imageBannerCall")
fun ImageBanner(
    title: String, value: String, subtitle: String, metricIcon: ImageVector?, image: DashboardImage?, modifier: Modifier,
    composer: Composer, changed: Int,
) = composer.call { ImageBanner(title, value, subtitle, metricIcon, image, modifier) }
