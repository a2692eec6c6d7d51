package unnamed

import android.content.Context
import android.graphics.Canvas

/**
 * View that draws nothing.
 */
class EmptyDrawView(
    context: Context,
) : GraphicsLayerView(context) {

    /**
     * Children are never drawn, since dispatch is skipped.
     */
    override fun dispatchDraw(canvas: Canvas) {
        // NO OP
    }

    /**
     * No display list is produced for this view.
     */
    override fun dispatchGetDisplayList() {
        // NO OP
    }
}
