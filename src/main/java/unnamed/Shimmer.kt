package unnamed

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The skeletons' moving band: the theme's surface colour with a lighter band sweeping across. */
@Composable
fun shimmerBrush(): Brush {
    val colors = LocalColors.current
    val x by rememberInfiniteTransition(label = "shimmer").animateFloat(
        initialValue = -400f,
        targetValue = 1200f,
        animationSpec = infiniteRepeatable(tween(1200, easing = LinearEasing), RepeatMode.Restart),
        label = "shimmer",
    )
    return Brush.linearGradient(
        listOf(colors.surfaceVariant, colors.border, colors.surfaceVariant),
        Offset(x, 0f),
        Offset(x + 400f, 0f),
    )
}

/** A block of [width] x [height] with rounded corners; under its plain name for Java callers. */
@Composable
@JvmName("shimmerBox")
fun shimmerBox(brush: Brush, modifier: Modifier? = null, width: Dp, height: Dp, cornerRadius: Dp = 8.dp) {
    Box((modifier ?: Modifier).size(width, height).background(brush, RoundedCornerShape(cornerRadius)))
}

/** A bar [height] tall across [widthFraction] of the space it is given. */
@Composable
fun shimmerLine(brush: Brush, modifier: Modifier? = null, height: Dp, widthFraction: Float, cornerRadius: Dp = 6.dp) {
    Box(
        (modifier ?: Modifier).fillMaxWidth(widthFraction).height(height)
            .background(brush, RoundedCornerShape(cornerRadius))
    )
}

/** A circle of [size]. */
@Composable
fun shimmerDot(brush: Brush, modifier: Modifier?, size: Dp) {
    Box((modifier ?: Modifier).size(size).background(brush, CircleShape))
}
