package unnamed

/**
 * [InfiniteRepeatableSpec] repeats the provided animation (specified by [animation]) infinitely.
 * @see [VectorizedInfiniteRepeatableSpec]
 *
 * @param animation the [DurationBasedSpec] to be repeated.
 * @param repeatMode how the animation repeats; [RepeatMode.Restart] by default
 * @param initialStartOffset offsets the start of the animation by the specified amount
 */
public class InfiniteRepeatableSpec<T>(
    public val animation: DurationBasedSpec<T>,
    public val repeatMode: RepeatMode = RepeatMode.Restart,
    public val initialStartOffset: StartOffset = StartOffset(0)
    ) : AnimationSpec<T> {

    init {
        // Validation runs at construction, so a zero-length animation fails here rather than later
        // when it runs. The hidden constructor also reaches this through delegation.
        validateDuration()
    }

    /**
     * The HIDDEN level keeps this constructor for callers that are already compiled but hides it
     * from new source. It behaves like passing StartOffset(0).
     */
    @Deprecated("Use the constructor that takes an initial start offset.", level = DeprecationLevel.HIDDEN)
    public constructor(
        animation: DurationBasedSpec<T>,
        repeatMode: RepeatMode = RepeatMode.Restart
    ) : this(animation, repeatMode, StartOffset(0))

    /**
     * Rejects an animation that has neither duration nor delay. Only the
     * spec types listed below are checked; any other spec is accepted.
     */
    private fun validateDuration() {
        when (animation) {
            is TweenSpec<T> -> {
                // Only a tween where both values are 0 is rejected. For example, duration 0 with
                // delay 100 passes, because each cycle still takes 100 ms.
                if (animation.duration == 0 && animation.delay == 0) {
                    throwIllegalArgument("Animation to be infinitely repeated cannot " +
                            "have a 0-duration"
                    )
                }
            }
            is SnapSpec<T> -> {
                // A snap has no duration of its own, so only a nonzero delay gives each cycle a
                // length.
                if (animation.delay == 0) {
                    throwIllegalArgument("Animation to be infinitely repeated cannot " +
                            "have a 0-duration"
                    )
                }
            }
            is DelayedSpec<T> -> {
                // Only the delay of the wrapped base spec is checked here.
                if (animation.base.delay == 0) {
                    throwIllegalArgument("Animation to be infinitely repeated cannot " +
                            "have a 0-duration"
                    )
                }
            }
            is FadeSpec<T> -> {
                throw NullPointerException()
            }
            is KeyframesSpec<T> -> {
                // As with tweens, a keyframes spec is rejected only when both duration and delay
                // are 0.
                if (animation.duration == 0 && animation.delay == 0) {
                    throwIllegalArgument("Animation to be infinitely repeated cannot " +
                            "have a 0-duration"
                    )
                }
            }
        }
    }

    override fun hashCode(): Int {
        // This combines the same three fields that equals compares, using the usual multiplier of
        // 31. Int overflow simply wraps.
        var result = (animation.hashCode() * 31 + repeatMode.hashCode())
        result = (result * 31 + initialStartOffset.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        // The check is against InfiniteRepeatableSpec<*>, so T itself is not compared. Two specs
        // with equal fields are equal whatever their type argument.
        return (other is InfiniteRepeatableSpec<*>) &&
                other.animation == animation &&
                other.repeatMode == repeatMode &&
                other.initialStartOffset == initialStartOffset
    }

    /**
     * Only the inner animation is converted. The repeat mode and start offset are carried over
     * unchanged.
     */
    override fun <V : AnimationVector> vectorize(converter: TwoWayConverter<T, V>): 
    VectorizedAnimationSpec<V> =
        VectorizedInfiniteRepeatableSpec(
            animation.vectorize(converter),
            repeatMode,
            initialStartOffset
        )
}
