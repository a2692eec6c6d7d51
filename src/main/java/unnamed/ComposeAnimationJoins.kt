package unnamed

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearEasing

// Renamed compose-animation names that the compiled UI files use, joined to the real API
// (androidx.compose.animation.core 1.7.6).

typealias tw0 = CubicBezierEasing

/** The linear easing (an Easing lambda in the compiled code). */
fun SharedEasing(): Easing = LinearEasing
