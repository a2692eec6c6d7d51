/*
 * Picks between two values by time alone. Below seconds × 1,000,000 nanoseconds of play it returns
 * initialValue, and from then on targetValue; offset is always zero.
 */
package unnamed

class TimeThresholdSelector<V : AnimationVector>(override val seconds: Int = 0) : TimeSelector<V> {
    override val offset: Int
        get() = 0

    override fun selectByTime(
        playTimeNanos: Long,
        initialValue: V,
        targetValue: V,
        initialVelocity: V
    ): V = if (playTimeNanos < seconds * 1_000_000L) initialValue else targetValue

    override fun selectLast(
        durationNanos: Long,
        initialValue: V,
        targetValue: V,
        initialVelocity: V
    ): V = initialVelocity
}
