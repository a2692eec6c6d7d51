/*
 * Places a measured badge row's children when invoked as a placement lambda. The start and end
 * pieces sit at the origin, the center piece is centered between the insets and raised by
 * iconOffset from the bottom, the icon is bottom-aligned, and the badge is placed only when an
 * offset is given.
 */
package unnamed

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable

class BadgeRowLayout(
    private val startPlaceable: Placeable,
    private val endPlaceable: Placeable,
    private val centerPlaceable: Placeable,
    private val totalWidth: Int,
    private val insets: WindowInsets,
    private val density: MeasureScope,
    private val height: Int,
    private val iconOffset: Int,
    private val iconPlaceable: Placeable,
    private val badgeOffset: BadgeOffset?,
    private val badgePlaceable: Placeable,
    private val badgeSize: Int?,
) : (Placeable.PlacementScope) -> Unit {
    override operator fun invoke(scope: Placeable.PlacementScope) {
        // Kept outside the placement scope so it is not shadowed by the scope's own density.
        val measureScope = density
        with(scope) {
            startPlaceable.place(0, 0)
            endPlaceable.place(0, 0)
            // Centered horizontally between the left and right insets.
            val i = (totalWidth - centerPlaceable.width +
                insets.getLeft(measureScope, measureScope.layoutDirection) -
                insets.getRight(measureScope, measureScope.layoutDirection)) / 2
            // For a 400px row, a 100px-wide center piece, a 20px left inset and no right inset, x
            // is (400 - 100 + 20) / 2 = 160.
            centerPlaceable.place(i, height - iconOffset)
            iconPlaceable.place(0, height - iconPlaceable.height)
            badgeOffset?.let {
                // badgeSize must be non-null whenever badgeOffset is; the badge's top sits
                // badgeSize above the bottom.
                badgePlaceable.place(it.x, height - badgeSize!!)
            }
        }
    }
}
