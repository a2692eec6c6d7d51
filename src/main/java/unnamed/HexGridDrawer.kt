/*
 * Covers the draw area with stroked hexagon outlines in a staggered grid, converting radius and
 * stroke width to pixels once and drawing each hexagon as its own closed path.
 */
package unnamed

import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Draws outlines of pointy-top hexagons covering the whole draw area.
 * Every odd row is shifted by half a hexagon width.
 */
class HexGridDrawer(
    val color: Long,
    val alpha: Float,
    val hexRadius: Float,
    val strokeWidth: Float
) : (DrawScope2) -> Unit {

    override fun invoke(drawScope: DrawScope2) {
        val hexColor = ColorValue(color).copy(alpha = alpha)
        val radiusPx = drawScope.toPx(hexRadius)
        val strokeWidthPx = drawScope.toPx(strokeWidth)

        // Columns are √3·r apart and rows 1.5·r, so neighbouring rows interlock; with r = 10px,
        // columns sit about 17.3px apart and rows 15px.
        val hexWidth = sqrt(3f) * radiusPx
        val rowSpacing = radiusPx * 1.5f

        val size = drawScope.size
        // The two extra rows and columns, plus starting at -1, cover partial hexagons along all
        // four edges.
        val rows = (size.height / rowSpacing).toInt() + 2
        val cols = (size.width / hexWidth).toInt() + 2
        val stroke = StrokeStyle(width = strokeWidthPx)

        for (row in -1..rows) {
            val centerY = row * rowSpacing
            // For row -1, -1 % 2 is -1, so it is shifted like the other odd rows.
            val xOffset = if (row % 2 == 0) 0f else hexWidth / 2f
            for (col in -1..cols) {
                val centerX = col * hexWidth + xOffset

                val path = newPath()
                for (i in 0 until 6) {
                    // Vertex 0 sits at -90°, straight above the centre, giving the pointy top.
                    val angle = Math.toRadians((i * 60.0) - 90.0)
                    val x = cos(angle).toFloat() * radiusPx + centerX
                    val y = sin(angle).toFloat() * radiusPx + centerY
                    if (i == 0) {
                        path.moveTo(x, y)
                    } else {
                        path.lineTo(x, y)
                    }
                }
                path.close()

                drawScope.drawPath(
                    path = path,
                    color = hexColor,
                    style = stroke
                )
            }
        }
    }
}
