/*
 * Holds fixed cubic Bezier easing curves under color-style names. Each curve takes control points
 * x1, y1, x2, y2 and maps an animation's time fraction to its progress.
 */
package unnamed

import androidx.compose.animation.core.CubicBezierEasing as CubicBezierCurve

internal object PaletteColors {
    val primaryColor: CubicBezierCurve = CubicBezierCurve(0.2f, 0.0f, 0.0f, 1.0f)
    /**
     * Both control points have low y values, so progress stays small for most of the duration and
     * rises near the end.
     */
    val accentColor: CubicBezierCurve = CubicBezierCurve(0.3f, 0.0f, 0.8f, 0.15f)
    /**
     * The first control point already reaches y 0.70 at x 0.05, so most of the progress happens
     * right at the start.
     */
    val successColor: CubicBezierCurve = CubicBezierCurve(0.05f, 0.70f, 0.10f, 1.0f)

    val donatePrimaryColor: CubicBezierCurve = CubicBezierCurve(0.40f, 0.00f, 0.20f, 1.0f)
    val donateSecondaryColor: CubicBezierCurve = CubicBezierCurve(0.40f, 0.00f, 1.00f, 1.0f)

    val statusPrimaryColor: CubicBezierCurve = CubicBezierCurve(0.00f, 0.00f, 0.20f, 1.0f)
    val statusSecondaryColor: CubicBezierCurve = CubicBezierCurve(0.00f, 0.00f, 1.00f, 1.0f)

    val notificationPrimaryColor: CubicBezierCurve = CubicBezierCurve(0.20f, 0.00f, 0.00f, 1.0f)
    val notificationSecondaryColor: CubicBezierCurve = CubicBezierCurve(0.30f, 0.00f, 1.00f, 1.0f)

    val theTextColor: CubicBezierCurve = CubicBezierCurve(0.0f, 0.0f, 0.0f, 1.0f)
}
