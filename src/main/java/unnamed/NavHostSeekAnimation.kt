/*
 * Moves a route animation by seek fraction: a positive fraction seeks directly, and exactly zero
 * settles it onto the target state.
 */
package unnamed

suspend fun navHostSeekAnimation(
  animatable: AnimatableState<NavRouteState>,
  targetState: NavRouteState,
  fraction: Float,
): Unit {
  // A negative fraction matches neither branch and does nothing.
  if (fraction > 0f) {
    animatable.seekTo(fraction = fraction)
  }
  if (fraction == 0f) {
    val transition = animatable.transition
    when (transition) {
      null -> {}
      else -> {
        // The mutation runs under the mutex only when the current or target state still differs
        // from targetState, and only when a transition exists.
        if (animatable.currentState.value != targetState || animatable.targetState.value != targetState) {
          animatable.mutatorMutex.mutate(block = AnimatableMutation(animatable, targetState, transition, null))
        }
      }
    }
  }
}
