package unnamed

/** Lets the parents consume the velocity before and after the fling and returns what was consumed. */
internal class ScrollFlingCoroutine(
    private val scrollingLogic: ScrollingLogic,
    private val initialVelocity: Velocity,
) {
    suspend fun run(): Velocity {
        val preConsumedByParent = scrollingLogic.nestedScrollDispatcher.dispatchPreFling(initialVelocity)
        val availableVelocity = initialVelocity - preConsumedByParent
        val velocityLeft = scrollingLogic.doFlingAnimation(availableVelocity)
        val consumedPost = scrollingLogic.nestedScrollDispatcher.dispatchPostFling(
            availableVelocity - velocityLeft,
            velocityLeft,
        )
        // Returns what was consumed, e.g. 100 in, 20 pre-consumed, 30 left, 10 post-consumed gives
        // 80.
        return initialVelocity - (velocityLeft - consumedPost)
    }
}
