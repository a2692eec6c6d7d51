/*
 * Implements RowScope's weight: it rejects weights that are not above zero, then appends a
 * LayoutWeightElement carrying the weight and the fill flag.
 */
package unnamed

import androidx.compose.ui.Modifier

object RowScopeInstance : RowScope {
    override fun Modifier.weight(weight: Float, fill: Boolean): Modifier {
        require(weight > 0.0) { "invalid weight; must be greater than zero" }
        return this.then(
            LayoutWeightElement(
                weight = weight.coerceAtMost(Float.MAX_VALUE),
                fill = fill,
            )
        )
    }
}
