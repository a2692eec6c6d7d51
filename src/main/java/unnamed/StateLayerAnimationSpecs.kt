/*
 * Picks tween specs, all with the same shared easing, for fading a state layer in and out
 * according to the interaction type. On entry, focus and drag take 45 ms, while hover and any
 * other type use the 15 ms default. On exit, only drag is slower, at 150 ms, and every other type
 * falls back to the default.
 */
package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.animation.core.TweenSpec

object StateLayerAnimationSpecs {
    val DEFAULT_SPEC: TweenSpec<Float> = TweenSpec(durationMillis = 15, easing = MotionEasings.Shared)

    fun incomingStateLayerAnimationSpecFor(interaction: Interaction): AnimationSpec<Float> {
        return when (interaction) {
            is HoverInteraction -> DEFAULT_SPEC
            is FocusInteraction -> TweenSpec(durationMillis = 45, easing = MotionEasings.Shared)
            is DragInteraction -> TweenSpec(durationMillis = 45, easing = MotionEasings.Shared)
            else -> DEFAULT_SPEC
        }
    }

    fun outgoingStateLayerAnimationSpecFor(interaction: Interaction): AnimationSpec<Float> {
        return when (interaction) {
            is HoverInteraction -> DEFAULT_SPEC
            is FocusInteraction -> DEFAULT_SPEC
            is DragInteraction -> TweenSpec(durationMillis = 150, easing = MotionEasings.Shared)
            else -> DEFAULT_SPEC
        }
    }
}
