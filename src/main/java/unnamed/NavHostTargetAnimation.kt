/*
 * Settles a route animation: it animates to a new target, or it rewinds the seek fraction to zero
 * when the target is already current.
 */
package unnamed

suspend fun CoroutineScope.navHostTargetAnimation(
  animatable: AnimatableState<NavRouteState>,
  targetState: NavRouteState,
  transitionState: TransitionState<NavRouteState>,
): Unit {
  val fractionState = animatable.fractionState
  if (animatable.currentState.value != targetState) {
    animatable.animateTo(targetState)
  } else {
    // Animates the seek fraction back to 0 over its share of the total duration.
    val totalDuration = (transitionState.totalDurationNanos.value as Number).toLong() / 1000000L
    val fraction = fractionState.floatValue
    val animation = tween<Float>(durationMillis = (fractionState.floatValue * totalDuration).toInt())
    animate(
      initialValue = fraction,
      targetValue = 0f,
      animationSpec = animation,
      block = ScopedTransitionLambda(this, animatable, targetState, 10)
    )
  }
}
