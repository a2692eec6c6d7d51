/*
 * Draws a brush background, optionally a remote image and an overlay over it, and then the
 * caller's content on top. Coil loads the image, which stays invisible until the load succeeds and
 * then fades in over 350 ms along with the overlay. A focal-point string picks which part of the
 * cropped image stays in view.
 */
package unnamed

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.app.beenoor.data.network.models.DashboardImage

@Composable
fun DashboardImageContent(
    image: DashboardImage?,
    brush: Brush,
    modifier: Modifier,
    overlayBrush: Brush?,
    content: @Composable BoxScope.() -> Unit,
) {
    // A missing or blank URL counts as no image, so only the brush background and the content are
    // drawn.
    val url = image?.url?.takeIf { it.isNotBlank() }
    Box(modifier = modifier) {
        Box(modifier = Modifier.matchParentSize().background(brush = brush))
        if (url != null) {
            // Keyed on url, so a new URL starts hidden again until its own load succeeds.
            var ready by remember(url) { mutableStateOf(false) }
            // Fade the image (and its overlay) in once it has loaded.
            val alpha by animateFloatAsState(if (ready) 1f else 0f, tween(350), label = "backgroundFade")
            // Coil's crossfade is turned off because the alpha animation already handles the
            // fade-in.
            val request = ImageRequest.Builder(LocalContext.current)
                .data(url)
                .crossfade(false)
                .build()
            // A null or unrecognised focal point falls back to centred cropping.
            val alignment = when (image?.focalPoint) {
                "top" -> Alignment.TopCenter
                "bottom" -> Alignment.BottomCenter
                "left" -> Alignment.CenterStart
                "right" -> Alignment.CenterEnd
                "top_left" -> Alignment.TopStart
                "top_right" -> Alignment.TopEnd
                "bottom_left" -> Alignment.BottomStart
                "bottom_right" -> Alignment.BottomEnd
                else -> Alignment.Center
            }
            AsyncImage(
                model = request,
                contentDescription = null,
                modifier = Modifier.matchParentSize().alpha(alpha),
                onSuccess = { ready = true },
                alignment = alignment,
                contentScale = ContentScale.Crop,
            )
            // The overlay shares the image's alpha, so it appears only together with the loaded
            // image and is never drawn without a URL.
            overlayBrush?.let { Box(modifier = Modifier.matchParentSize().alpha(alpha).background(it)) }
        }
        // Called last, so it sits above the background, the image and the overlay.
        content()
    }
}
