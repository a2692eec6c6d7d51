/*
 * Holds cubic Bézier easings: emphasized, decelerating (no ease-in) and accelerating (no
 * ease-out), plus a SharedEasing.
 */
package unnamed

import androidx.compose.animation.core.CubicBezierEasing

object MotionEasings {
    val EmphasizedEasing = CubicBezierEasing(0.4f, 0.0f, 0.2f, 1.0f) 
    val DecelerateEasing = CubicBezierEasing(0.0f, 0.0f, 0.2f, 1.0f) 
    val AccelerateEasing = CubicBezierEasing(0.4f, 0.0f, 1.0f, 1.0f) 
    val Shared = SharedEasing()
}
