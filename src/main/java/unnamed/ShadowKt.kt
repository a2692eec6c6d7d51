/*
 * Builds shadow modifiers and resets shadow settings on a layer scope. Both shadow overloads add
 * nothing when elevation is at most zero and clip is off; otherwise they append a ShadowElement.
 * The older overload passes DefaultShadowColor for both colors.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Puts the shadow-related properties of [scope] back to their defaults.
 */
internal fun resetShadow(scope: ShadowLayerScope) {
    scope.setShadowElevation(0.0f)
    scope.resetShape()
    scope.resetOffset()
    scope.resetAmbientColor()
    scope.resetSpotColor()
    scope.setAlpha(1.0f)
    scope.setBlendMode(ShadowBlendMode.Default)
}

/**
 * Draws a shadow of [elevation]; nothing is added when there is no elevation and no clipping.
 */
fun Modifier.shadow(
    elevation: Dp,
    shape: Shape = RectangleShape,
    clip: Boolean = elevation > 0.dp,
    ambientColor: Color = DefaultShadowColor,
    spotColor: Color = DefaultShadowColor
): Modifier {
    // With the default clip, elevation 0.dp gives clip false and returns this unchanged; elevation
    // 0.dp with clip = true still adds the element.
    if (elevation <= 0.dp && !clip) {
        return this
    }
    return this.then(ShadowElement(elevation, shape, clip, ambientColor, spotColor))
}

@Deprecated("Use the overload that takes shadow colors")
fun Modifier.shadow(
    elevation: Dp,
    shape: Shape = RectangleShape,
    clip: Boolean = elevation > 0.dp
): Modifier {
    if (elevation <= 0.dp && !clip) {
        return this
    }
    return this.then(ShadowElement(elevation, shape, clip, DefaultShadowColor, DefaultShadowColor))
}
