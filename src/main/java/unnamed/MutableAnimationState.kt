/*
 * Keeps an animation's current and target values in Compose snapshot state, so reads through the
 * getters track recomposition. setCurrentState and setTargetState write them, the latter with an
 * unchecked cast to S, while both listener methods have empty bodies.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf

/** [AnimationStateBase] implementation that is both stateful and mutable. */
class MutableAnimationState<S>(
  initialState: S,
) : AnimationStateBase<S>(null) {
  @JvmField val currentState = mutableStateOf(initialState)
  @JvmField val targetState = mutableStateOf(initialState)

  override fun getCurrentState(): S = currentState.value

  override fun getTargetState(): S = targetState.value

  override fun setCurrentState(s: S) {
    currentState.value = s
  }

  override fun addListener(listener: Listener<S>) {
  }

  override fun removeListeners() {
  }

  internal fun setTargetState(state: Any?) {
    targetState.value = state as S
  }
}
