package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

/**
 * TrackIndicator's draw block: a radial glow of [color] at [intensity] alpha, centred at the
 * packed fraction [center] (x in the high word, y in the low word) of the area, with a radius of
 * [radiusFraction] of its larger side.
 */
class u92(
    private val centerFraction: Long,
    private val radiusFraction: Float,
    private val color: Long,
    private val intensity: Float,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) = with(scope) {
        val c = Color(color.toULong())
        val at = Offset(size.width * Float.fromBits((centerFraction shr 32).toInt()), size.height * Float.fromBits(centerFraction.toInt()))
        val radius = maxOf(size.width, size.height) * radiusFraction
        drawRect(Brush.radialGradient(listOf(c.copy(alpha = intensity), Color.Transparent), at, radius))
    }
}

/** AnimatedTrackIndicator's draw block: a radial glow of [color] at [intensity] alpha, [radius] dp wide times [scale], centred. */
class w92(
    private val color: Long,
    private val intensity: Float,
    private val radius: Float,
    private val scale: Float,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) = with(scope) {
        val c = Color(color.toULong())
        drawRect(Brush.radialGradient(listOf(c.copy(alpha = intensity), Color.Transparent), center, radius.dp.toPx() * scale * 4f))
    }
}
