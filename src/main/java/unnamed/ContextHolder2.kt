/*
 * Holds one process-wide mutable ImageVector reference, null until something assigns it.
 */
package unnamed

import androidx.compose.ui.graphics.vector.ImageVector as CanvasPainter

internal object ContextHolder2 {
    var provider: CanvasPainter? = null
}
