package unnamed

import androidx.compose.ui.graphics.vector.ImageVector as CanvasPainter

object SharedStateHolder2 {
    /**
     * A separate process-wide slot, independent of GlobalStateHolder, that starts out null.
     */
    var instance: CanvasPainter? = null
}
