package unnamed

import androidx.compose.ui.layout.Placeable

// Holds a placement function; each subclass resolves a value between two anchors
sealed class MeasuredLayoutSpec(
    @JvmField val placement: (Placeable.PlacementScope, Float) -> Float
) {
    /**
     * Maps value between the start and end anchors; each subclass supplies the rule.
     */
    abstract fun resolve(value: Float, start: AnchorInfo, end: AnchorInfo): Float
}
