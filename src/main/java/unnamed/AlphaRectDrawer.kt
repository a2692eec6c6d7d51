/*
 * Draw callback that fills the whole draw area with one color, at an alpha read from state.
 */
package unnamed

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class AlphaRectDrawer(
    val color: Color,
    private val alpha: State<Float>,
) : Function1<DrawScope, Unit> {

    override fun invoke(receiver: DrawScope) {
        // The alpha is read during drawing and clamped to 0..1, so a value of 1.4 draws opaque.
        receiver.drawRect(
            color,
            alpha = alpha.value.coerceIn(0f, 1f)
        )
    }
}
