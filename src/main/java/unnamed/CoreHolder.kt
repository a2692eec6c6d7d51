/*
 * Holds one global, mutable ImageVector reference, which stays null until a caller assigns it.
 */
package unnamed

import androidx.compose.ui.graphics.vector.ImageVector as CanvasPainter

object CoreHolder {
    var provider: CanvasPainter? = null
}
