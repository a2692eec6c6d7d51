package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A faint grid of dots in [color] at [alpha], [spacing] dp apart, behind a card's content. */
@Composable
fun DecorativePattern(color: Color, modifier: Modifier = Modifier.fillMaxSize(), spacing: Float = 24f, radius: Float = 1.5f, alpha: Float = 0.1f) {
    Canvas(modifier) {
        val step = spacing.dp.toPx().coerceAtLeast(1f)
        var y = step / 2
        while (y < size.height) {
            var x = step / 2
            while (x < size.width) {
                drawCircle(color, radius.dp.toPx(), Offset(x, y), alpha)
                x += step
            }
            y += step
        }
    }
}
