/*
 * Holds one default TextSelectionColors value: the handle uses a single opaque color, and the
 * selection background uses that same color at 40% alpha.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.text.selection.TextSelectionColors as TextSelectionColorSet

object TextSelectionColors {
    val DefaultTextSelectionColors: TextSelectionColorSet = run {
        val color = Color(0xFF4286F4)
        TextSelectionColorSet(
            handleColor = color,
            backgroundColor = color.copy(alpha = 0.4f),
        )
    }
}
