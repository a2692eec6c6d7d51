/*
 * Singleton holding one mutable, nullable ImageVector, null until something assigns it.
 */
package unnamed

import androidx.compose.ui.graphics.vector.ImageVector as CanvasPainter

object SharedStateHolder {
    var sharedState: CanvasPainter? = null
}
