/*
 * Runs one frame of an animated scroll toward item index `state`. While that item is not yet
 * stable, it scrolls the pager by this frame's change in the animated value, clamped so it never
 * passes `offset`. It stops the animation when a step is not fully consumed or the value crosses
 * `threshold`. Once the boundary check holds, it snaps to `state` at `offsetLimit` and clears
 * `pageSize`. Once the page is stable, it throws TargetReachedException.
 */
package unnamed

class SwipeStepLambda(
    @JvmField val pager: ItemScrollScope,
    @JvmField val state: Int,
    @JvmField val offset: Float,
    @JvmField val offsetState: FloatBox,
    @JvmField val pageSize: BooleanBox,
    @JvmField val velocity: Boolean,
    @JvmField val threshold: Float,
    @JvmField val fling: FlingState,
    @JvmField val reason: Int,
    @JvmField val offsetLimit: Int,
    @JvmField val distance: ReasonHolder,
) : Action1 {

    override fun invoke(o: Any?): Any? {
        val swipeScope = o as SwipeScope
        val pager = this.pager
        val state = this.state
        val stable = ScrollChecks.isPageStable(pager, state)
        val pageSize = this.pageSize
        val velocity = this.velocity
        val offsetLimit = this.offsetLimit
        // The pager is scrolled only while the target item is not yet stable.
        if (!stable) {
            // Clamp the animated value so it does not pass the target offset.
            var target = this.offset
            // A positive offset caps the value and a negative one floors it. With offset 100, a
            // current value of 130 gives 100, and a current value of 40 gives 40.
            if (target > 0.0f) {
                val floatValue = (swipeScope.currentValue.getValue() as Number).toFloat()
                if (!(floatValue > target)) {
                    target = floatValue
                }
            } else {
                val floatValue = (swipeScope.currentValue.getValue() as Number).toFloat()
                if (!(floatValue < target)) {
                    target = floatValue
                }
            }
            val offsetState = this.offsetState
            // The step is the change since the last frame; for example, offsetState 40 and target
            // 100 scroll by 60.
            val delta = target - offsetState.value
            val consumed = pager.scrollBy(delta)
            if (!ScrollChecks.isPageStable(pager, state) && !ScrollChecks.isBoundary(velocity, pager, state, offsetLimit)) {
                // If scrollBy could not move the full step, the animation stops and the `pageSize`
                // flag is cleared.
                if (delta != consumed) {
                    swipeScope.cancelAnimation()
                    pageSize.value = false
                    return UnitValue.INSTANCE
                }
                // offsetState advances only after a full step, so it always equals the total
                // distance scrolled.
                offsetState.value += delta
                val threshold = this.threshold
                // `velocity` picks the direction of the check: when true, the animation stops
                // above `threshold`; when false, it stops below minus `threshold`.
                if (velocity) {
                    if ((swipeScope.currentValue.getValue() as Number).toFloat() > threshold) {
                        swipeScope.cancelAnimation()
                    }
                } else if ((swipeScope.currentValue.getValue() as Number).toFloat() < -threshold) {
                    swipeScope.cancelAnimation()
                }
                val flingCount = fling.value
                val reason = this.reason
                if (velocity) {
                    // After at least two counts in `fling`, a target more than `reason` items past
                    // the visible edge is reached by jumping near it. For example, state 50, first
                    // visible 10 and reason 3 snap to 47.
                    if (flingCount >= 2 && state - pager.firstVisibleIndex() > reason) {
                        pager.snapTo(state - reason, 0)
                    }
                } else if (flingCount >= 2 && pager.lastVisibleIndex() - state > reason) {
                    pager.snapTo(reason + state, 0)
                }
            }
        }
        // This check runs after scrolling, so a frame that reaches the boundary snaps to `state`
        // at `offsetLimit` and ends the animation at once.
        if (ScrollChecks.isBoundary(velocity, pager, state, offsetLimit)) {
            pager.snapTo(state, offsetLimit)
            pageSize.value = false
            swipeScope.cancelAnimation()
            return UnitValue.INSTANCE
        }
        if (ScrollChecks.isPageStable(pager, state)) {
            val distanceTo = ItemScrollScope.`calculateDistanceTo$default`(pager, state, 0, 2, null)
            // A stable page ends the animation by throwing, carrying the remaining distance and
            // the snapshot held in `distance`.
            throw TargetReachedException(distanceTo, distance.value as AnimationSnapshot)
        }
        return UnitValue.INSTANCE
    }
}
