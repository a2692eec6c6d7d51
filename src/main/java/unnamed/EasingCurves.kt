/*
 * Named cubic Bézier easing curves for Compose animations. Each curve is defined by two control
 * points, given as x1, y1, x2, y2, and it always starts at (0,0) and ends at (1,1).
 */
package unnamed

import androidx.compose.animation.core.CubicBezierEasing

object EasingCurves {
    val ease = CubicBezierEasing(0.25f, 0.1f, 0.25f, 1.0f)
    val easeIn = CubicBezierEasing(0.42f, 0.0f, 1.0f, 1.0f)
    val easeOut = CubicBezierEasing(0.0f, 0.0f, 0.58f, 1.0f)
    val easeInOut = CubicBezierEasing(0.42f, 0.0f, 0.58f, 1.0f)

    /**
     * In each family, the In curve starts slowly because y1 and y2 are 0. The Out curve ends
     * slowly because it reaches y = 1 early. InOut does both.
     */
    val quadIn = CubicBezierEasing(0.11f, 0.0f, 0.5f, 0.0f)
    val quadOut = CubicBezierEasing(0.5f, 1.0f, 0.89f, 1.0f)
    val quadInOut = CubicBezierEasing(0.45f, 0.0f, 0.55f, 1.0f)

    val cubicIn = CubicBezierEasing(0.32f, 0.0f, 0.67f, 0.0f)
    val cubicOut = CubicBezierEasing(0.33f, 1.0f, 0.68f, 1.0f)
    val cubicInOut = CubicBezierEasing(0.65f, 0.0f, 0.35f, 1.0f)

    val quartIn = CubicBezierEasing(0.5f, 0.0f, 0.75f, 0.0f)
    val quartOut = CubicBezierEasing(0.25f, 1.0f, 0.5f, 1.0f)
    val quartInOut = CubicBezierEasing(0.76f, 0.0f, 0.24f, 1.0f)

    val quintIn = CubicBezierEasing(0.64f, 0.0f, 0.78f, 0.0f)
    val quintOut = CubicBezierEasing(0.22f, 1.0f, 0.36f, 1.0f)
    val quintInOut = CubicBezierEasing(0.83f, 0.0f, 0.17f, 1.0f)

    val sineIn = CubicBezierEasing(0.12f, 0.0f, 0.39f, 0.0f)
    val sineOut = CubicBezierEasing(0.61f, 1.0f, 0.88f, 1.0f)
    val sineInOut = CubicBezierEasing(0.37f, 0.0f, 0.63f, 1.0f)

    val circIn = CubicBezierEasing(0.55f, 0.0f, 1.0f, 0.45f)
    val circOut = CubicBezierEasing(0.0f, 0.55f, 0.45f, 1.0f)
    val circInOut = CubicBezierEasing(0.85f, 0.0f, 0.15f, 1.0f)

    val expoIn = CubicBezierEasing(0.7f, 0.0f, 0.84f, 0.0f)
    val expoOut = CubicBezierEasing(0.16f, 1.0f, 0.3f, 1.0f)
    val expoInOut = CubicBezierEasing(0.87f, 0.0f, 0.13f, 1.0f)

    /**
     * A y value below 0 or above 1 makes the animated value move outside its range before it
     * settles. For example, backIn's -0.56 makes it dip below the start, and backOut's 1.56 makes
     * it go past the end.
     */
    val backIn = CubicBezierEasing(0.36f, 0.0f, 0.66f, -0.56f)
    val backOut = CubicBezierEasing(0.34f, 1.56f, 0.64f, 1.0f)
    val backInOut = CubicBezierEasing(0.68f, -0.6f, 0.32f, 1.6f)
}
