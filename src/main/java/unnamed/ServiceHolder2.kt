package unnamed

import androidx.compose.ui.graphics.vector.ImageVector as CanvasPainter

// Holds a shared CanvasPainter instance
object ServiceHolder2 {
    /**
     * Exposed to Java as a plain static field; null until assigned.
     */
    @JvmField
    var service: CanvasPainter? = null
}
