package unnamed

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Ruler

/**
 * Reads every ruler in [rulers] and keeps the greatest value when [useGreater] is set,
 * the smallest one otherwise. Returns [defaultValue] when no ruler gives a value.
 */
internal fun mergeRulerValues(
    scope: Placeable.PlacementScope,
    useGreater: Boolean,
    rulers: Array<Ruler>,
    defaultValue: Float,
): Float {
    // NaN means no value taken yet, so the first ruler's value is kept as is.
    var merged = Float.NaN
    for (ruler in rulers) {
        val value = with(scope) { ruler.current(Float.NaN) }
        // For values 3 and 7, useGreater keeps 7; otherwise 3.
        if (!value.isNaN() && (merged.isNaN() || useGreater == (value > merged))) {
            merged = value
        }
    }
    if (merged.isNaN()) {
        return defaultValue
    }
    return merged
}
