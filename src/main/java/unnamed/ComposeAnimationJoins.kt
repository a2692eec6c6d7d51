package unnamed

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat

// Renamed compose-animation names that the compiled UI files use, joined to the real API
// (androidx.compose.animation.core 1.7.6).


/** The linear easing (an Easing lambda in the compiled code). */
fun SharedEasing(): Easing = LinearEasing

/** animateFloatAsState in its compiled form; mask bit 2 takes the default threshold. */
fun animateFloatAsState(
    target: Float, spec: androidx.compose.animation.core.AnimationSpec<Float>, threshold: Float, label: String,
    listener: ((Float) -> Unit)?, composer: androidx.compose.runtime.Composer, changed: Int, mask: Int,
): androidx.compose.runtime.State<Float> = composer.call {
    androidx.compose.animation.core.animateFloatAsState(target, spec, if (mask and 4 != 0) 0.01f else threshold, label, listener)
}

/** rememberInfiniteTransition and InfiniteTransition.animateFloat in their compiled forms. */
fun rememberLoopTransition(label: String, composer: androidx.compose.runtime.Composer, changed: Int) =
    composer.call { androidx.compose.animation.core.rememberInfiniteTransition(label) }

fun animateLoopFloat(
    transition: androidx.compose.animation.core.InfiniteTransition, initial: Float, target: Float,
    spec: androidx.compose.animation.core.InfiniteRepeatableSpec<Float>, label: String,
    composer: androidx.compose.runtime.Composer, changed: Int, mask: Int,
): androidx.compose.runtime.State<Float> = composer.call { transition.animateFloat(initial, target, spec, label) }

/** An animation's value state, as the compiled code reads it off the animation. */
val <T> androidx.compose.runtime.State<T>.valueState: androidx.compose.runtime.State<T> get() = this

/** The splash dots' easing: their phase runs evenly through each loop. */
object Easings {
    val Pulse: Easing = LinearEasing
}
