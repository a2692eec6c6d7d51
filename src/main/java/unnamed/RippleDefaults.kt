/*
 * Supplies ripple factories and a composition local for ripple configuration, which is null unless
 * provided.
 */
package unnamed

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

val LocalRippleConfiguration = compositionLocalOf<RippleConfiguration?> { null }

val DefaultBoundedRipple = RippleImpl(
    bounded = true,
    radius = Dp.Unspecified,
    color = Color.Unspecified
)

val DefaultUnboundedRipple = RippleImpl(
    bounded = false,
    radius = Dp.Unspecified,
    color = Color.Unspecified
)

fun ripple(
    bounded: Boolean = true,
    radius: Dp = Dp.Unspecified,
    color: Color = Color.Unspecified
): PointerInputFactory {
    // With both radius and color unspecified, one of two shared instances is returned according to
    // bounded, so default calls allocate nothing. Any other value creates a new RippleImpl.
    if (radius == Dp.Unspecified && color == Color.Unspecified) {
        return if (bounded) DefaultBoundedRipple else DefaultUnboundedRipple
    }
    return RippleImpl(
        bounded = bounded,
        radius = radius,
        color = color
    )
}

fun ripple(
    color: ColorProvider,
    bounded: Boolean = true,
    radius: Dp = Dp.Unspecified
): PointerInputFactory {
    // The ColorProvider overload never reuses the shared defaults.
    return RippleImpl(
        bounded = bounded,
        radius = radius,
        color = color
    )
}
