@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.layout.Placeable
import androidx.compose.foundation.text.selection.Selection.AnchorInfo

// Holds a placement function; each subclass resolves a value between two anchors
sealed class MeasuredLayoutSpec(
    @JvmField val placement: (Placeable.PlacementScope, Float) -> Float
) {
    /**
     * Maps value between the start and end anchors; each subclass supplies the rule.
     */
    internal abstract fun resolve(value: Float, start: AnchorInfo, end: AnchorInfo): Float
}
