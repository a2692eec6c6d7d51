package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Path

/** Paths of the small shapes the drawn icons repeat. */
object PathUtils {
    /** A drop: a circle of [radius] around [center] that narrows to a point 2 x [radius] above it. */
    fun dropletPath(center: Offset, radius: Float): Path = Path().apply {
        moveTo(center.x, center.y - radius * 2f)
        quadraticTo(center.x + radius, center.y - radius, center.x + radius, center.y)
        arcTo(Rect(center, radius), 0f, 180f, false)
        quadraticTo(center.x - radius, center.y - radius, center.x, center.y - radius * 2f)
        close()
    }
}

/** A diamond around [center] reaching [size] from it on each side. */
fun shapePath(center: Offset, size: Float): Path = Path().apply {
    moveTo(center.x, center.y - size)
    lineTo(center.x + size, center.y)
    lineTo(center.x, center.y + size)
    lineTo(center.x - size, center.y)
    close()
}
