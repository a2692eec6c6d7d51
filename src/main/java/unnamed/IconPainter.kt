/*
 * Draws a fixed icon in the two given colors, scaled to the draw size, with every coordinate a
 * fraction of width or height. It draws faint droplets, a closed body path, an inner path over it,
 * a highlight line, a rounded bar, a slanted line and three circles. Later draws paint over
 * earlier ones, so the call order sets the layering.
 */
package unnamed

import unnamed.Offset
import unnamed.PathFactory
import unnamed.PathUtils
import androidx.compose.ui.graphics.Color
import unnamed.DrawScope2

class IconPainter(
    private val primaryColor: Color,
    private val secondaryColor: Color
) : Function1<DrawScope2, Unit> {
    override fun invoke(drawScope: DrawScope2) {
        // The size arrives as one Long, with the width's float bits in the high 32 bits and the
        // height's in the low 32, the same layout packFloats builds.
        val width = Float.fromBits((drawScope.size() shr 32).toInt())
        val height = Float.fromBits((drawScope.size() and 0xffffffffL).toInt())

        // Droplet radius is 8.5% of the width, and the first and third droplets share x. For
        // example, width 200 gives radius 17 and x positions 36, 64 and 36.
        val dropletRadius = width * 0.085f
        val startX1 = width * 0.18f
        val offsets = listOf(
            Offset(packFloats(startX1, 0.72f * height)),
            Offset(packFloats(0.32f * width, height * 0.8f)),
            Offset(packFloats(startX1, 0.88f * height))
        )
        for (offset in offsets) {
            drawScope.drawPath(
                path = PathUtils.dropletPath(offset, dropletRadius),
                color = secondaryColor.copy(alpha = 0.45f)
            )
        }
        val handleTopX = width * 0.34f
        val handleBottomX = width * 0.80f
        val handleTopY = height * 0.34f
        val handleBottomY = height * 0.90f
        val handleThickness = width * 0.02f
        val bottomInset = height * 0.10f

        // The outer body runs from (0.34w, 0.40h) down to (0.32w, 0.80h), curves through control
        // (0.57w, 0.95h) to (0.82w, 0.80h), then goes back up to (0.80w, 0.40h).
        val primaryPath = PathFactory.create().apply {
            val handleHalfLength = height * 0.06f

            moveTo(handleTopX, handleTopY + handleHalfLength)
            lineTo(handleTopX - handleThickness, handleBottomY - bottomInset)
            quadraticTo(
                (handleTopX + handleBottomX) / 2f,
                handleBottomY + height * 0.05f,
                handleBottomX + handleThickness,
                handleBottomY - bottomInset
            )
            lineTo(handleBottomX, handleTopY + handleHalfLength)
            close()
        }
        drawScope.drawPath(
            path = primaryPath,
            color = primaryColor.copy(alpha = 0.90f)
        )

        // The inner path starts lower (0.56h), sits slightly inside the sides and uses a shallower
        // control point (0.925h), so primary color stays visible above and around it.
        val secondaryPath = PathFactory.create().apply {
            val innerWidth = width * 0.01f
            val innerHeight = height * 0.22f
            val innerThickness = width * 0.015f

            moveTo(handleTopX + innerWidth, handleTopY + innerHeight)
            lineTo(handleTopX - innerThickness, handleBottomY - bottomInset)
            quadraticTo(
                (handleTopX + handleBottomX) / 2f,
                handleBottomY + height * 0.035f,
                handleBottomX + innerThickness,
                handleBottomY - bottomInset
            )
            lineTo(handleBottomX - innerWidth, handleTopY + innerHeight)
            close()
        }
        drawScope.drawPath(
            path = secondaryPath,
            color = secondaryColor
        )

        val highlightOffset = width * 0.03f
        drawScope.drawLine(
            color = Color.White.copy(alpha = 0.35f),
            start = Offset(packFloats(0.04f * width + handleTopX, 0.14f * height + handleTopY)),
            end = Offset(packFloats(handleTopX + highlightOffset, handleBottomY - height * 0.18f)),
            strokeWidth = 0.022f * width
        )
        // The bar is the handle span plus 0.06w wide, overhanging by 0.03w on each side. Handles
        // at 0.34w and 0.80w give a bar from 0.31w to 0.83w that is 0.10h tall.
        drawScope.drawRoundRect(
            color = secondaryColor,
            topLeft = Offset(packFloats(handleTopX - highlightOffset, handleTopY - 0.03f * height)),
            size = Size(packFloats(0.06f * width + (handleBottomX - handleTopX), bottomInset)),
            cornerRadius = CornerRadius(packFloats(handleThickness, handleThickness))
        )
        drawScope.drawLine(
            color = primaryColor,
            start = Offset(packFloats(0.24f * width, bottomInset)),
            end = Offset(packFloats(width * 0.46f, height * 0.46f)),
            strokeWidth = width * 0.035f
        )

        // Each pair holds a relative position and a radius factor
        val bubbles = listOf(0.46f to 0.055f, 0.53f to 0.048f, 0.6f to 0.038f)
        // Centers move away from (0.46w, 0.46h), with x shifted by 0.55 of the offset and y by the
        // full offset. For example, the 0.53 entry lands at (0.4985w, 0.53h) with radius 0.048w.
        for ((position, radiusFactor) in bubbles) {
            val radius = radiusFactor * width
            val shift = position - 0.46f
            drawScope.drawCircle(
                color = primaryColor,
                radius = radius,
                center = Offset(packFloats((0.55f * shift + 0.46f) * width, (shift + 0.46f) * height))
            )
        }
    }
}

// Packs x into the high and y into the low 32 bits.
private fun packFloats(x: Float, y: Float): Long =
    (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
