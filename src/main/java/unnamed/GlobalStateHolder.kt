/*
 * Process-wide mutable slot for one ImageVector, null until assigned.
 */
package unnamed

import androidx.compose.ui.graphics.vector.ImageVector as CanvasPainter

object GlobalStateHolder {
    var instance: CanvasPainter? = null
}
