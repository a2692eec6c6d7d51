package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** A grid of faint dots, [spacing] apart, behind the chat. */
@Composable
fun PatternBackground(color: Color, modifier: Modifier, spacing: Dp, alpha: Float) {
    Canvas(modifier) {
        val step = spacing.toPx()
        if (step <= 0f) return@Canvas
        var y = step / 2
        while (y < size.height) {
            var x = step / 2
            while (x < size.width) {
                drawCircle(color.copy(alpha = alpha), radius = step / 10, center = Offset(x, y))
                x += step
            }
            y += step
        }
    }
}
