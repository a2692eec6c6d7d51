/*
 * Draws one of two icons into a Compose DrawScope, chosen by mode: 0 draws rotated ovals over a
 * striped oval, and any other value draws a lidded box with faint shapes above and sparkles
 * around. Positions scale with canvas width and height separately, while radii scale with width
 * only.
 */
package unnamed

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.rotate

class IconDrawer(
    private val mode: Int,
    private val strokeColor: Color,
    private val fillColor: Color,
) : (DrawScope) -> Unit {
    override fun invoke(draw: DrawScope) {
        when (mode) {
            0 -> with(draw) {
                // Both translucent ovals turn by opposite 28-degree angles around the same pivot
                // and are centred at 0.37 and 0.63 of the width, so they mirror each other about
                // the vertical centre line.
                rotate(degrees = -28f, pivot = Offset(size.width * 0.5f, size.height * 0.42f)) {
                    drawOval(fillColor.copy(alpha = 0.55f), Offset(size.width * 0.16f, size.height * 0.14f), Size(size.width * 0.42f, size.height * 0.3f))
                }
                rotate(degrees = 28f, pivot = Offset(size.width * 0.5f, size.height * 0.42f)) {
                    drawOval(fillColor.copy(alpha = 0.55f), Offset(size.width * 0.42f, size.height * 0.14f), Size(size.width * 0.42f, size.height * 0.3f))
                }
                drawOval(strokeColor, Offset(size.width * 0.3f, size.height * 0.42f), Size(size.width * 0.4f, size.height * 0.46f))
                // These dark translucent bars are drawn after the solid oval, so they sit on top
                // of it as two stripes.
                drawRect(Color.Black.copy(alpha = 0.28f), Offset(size.width * 0.32f, size.height * 0.56f), Size(size.width * 0.36f, size.height * 0.07f))
                drawRect(Color.Black.copy(alpha = 0.28f), Offset(size.width * 0.33f, size.height * 0.7f), Size(size.width * 0.34f, size.height * 0.07f))
            }
            else -> with(draw) {
                val shapeSize = size.width * 0.075f
                listOf(
                    Offset(size.width * 0.24f, size.height * 0.3f),
                    Offset(size.width * 0.38f, size.height * 0.2f),
                    Offset(size.width * 0.54f, size.height * 0.18f),
                    Offset(size.width * 0.7f, size.height * 0.26f),
                ).forEach { center ->
                    drawPath(shapePath(center, shapeSize), fillColor.copy(alpha = 0.30f))
                }
                val left = size.width * 0.28f
                val top = size.height * 0.48f
                val width = size.width * 0.46f
                val height = size.height * 0.36f
                drawRoundRect(strokeColor, Offset(left, top), Size(width, height), CornerRadius(size.width * 0.025f, size.width * 0.025f))
                // The lid is 0.07 of the width wider than the body and centred on it. At 100×100
                // it spans x 24.5 to 77.5 and y 39 to 50, so it overlaps the body top by 2.
                drawRoundRect(fillColor, Offset(left - size.width * 0.035f, top - size.height * 0.09f), Size(size.width * 0.07f + width, size.height * 0.11f), CornerRadius(size.width * 0.02f, size.width * 0.02f))
                // At 100×100, centerX is 51. The band below then runs from x 48.2 to 53.8, and the
                // two circles sit at x 45.5 and 56.5 with y 38.
                val centerX = width / 2f + left
                drawRect(fillColor, Offset(centerX - size.width * 0.028f, top), Size(size.width * 0.056f, height))
                val circleY = top - size.height * 0.1f
                drawCircle(fillColor, radius = size.width * 0.045f, center = Offset(centerX - size.width * 0.055f, circleY))
                drawCircle(fillColor, radius = size.width * 0.045f, center = Offset(centerX + size.width * 0.055f, circleY))
                listOf(Triple(0.16f, 0.52f, 0.03f), Triple(0.84f, 0.44f, 0.024f), Triple(0.76f, 0.66f, 0.018f)).forEach { (cx, cy, s) ->
                    val x = cx * size.width
                    val y = cy * size.height
                    // Each point reaches twice s times the width from the centre. For example, the
                    // reach is 6 at width 100 when s is 0.03.
                    val reach = s * size.width * 2f
                    val sparkle = Path()
                    // Each quadratic curve has its control point at the centre, which bows every
                    // edge inward and gives a four-pointed star.
                    sparkle.moveTo(x, y - reach)
                    sparkle.quadraticTo(x, y, x + reach, y)
                    sparkle.quadraticTo(x, y, x, y + reach)
                    sparkle.quadraticTo(x, y, x - reach, y)
                    sparkle.quadraticTo(x, y, x, y - reach)
                    sparkle.close()
                    drawPath(sparkle, Color.White.copy(alpha = 0.75f))
                }
            }
        }
    }
}
