/*
 * Suspends until the state layer's alpha animates to the target.
 */
package unnamed

suspend fun HandleInteractionAnimation(
    stateLayer: StateLayer,
    targetAlpha: Float,
    animationSpec: AnimationSpec<Float>
) {
    stateLayer.animatable.animateTo(targetAlpha, animationSpec)
}
