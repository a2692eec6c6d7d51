/*
 * Draws content centred inside a filled, clipped circle, with an optional border marking the
 * highlighted state.
 */
package unnamed

import androidx.compose.foundation.border
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A filled circle of [size] with [content] in its centre; [highlighted] adds a white ring. */
@Composable
fun AvatarCircle(color: Color, size: Dp, highlighted: Boolean = false, content: @Composable () -> Unit) {
    // The ring is chained after clip and background, so it draws at 80% white over the circle's
    // edge.
    val ring = if (highlighted) Modifier.border(2.dp, Color.White.copy(alpha = 0.8f), CircleShape) else Modifier
    // size comes first, so clip and background use that size, and content larger than it is cut to
    // the circle.
    Box(
        modifier = Modifier.size(size).clip(CircleShape).background(color).then(ring),
        contentAlignment = Alignment.Center,
    ) { content() }
}
