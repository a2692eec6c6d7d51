/*
 * Tracks an integer scroll offset kept between zero and maxValue by sending every delta through a
 * DefaultScrollableState whose callback updates the offset. Fractions smaller than a whole pixel
 * are carried in scrollDelta, so repeated small deltas eventually move the offset. Derived states
 * report whether forward or backward scrolling is still possible. The Saver stores only the
 * offset.
 */
package unnamed

/**
 * State of a [ScrollableState] container, allows to read the current scroll position and to
 * change it with suspend functions.
 */
class ScrollState(initial: Int) : ScrollableState {

    private val currentOffset = MutableIntValue(initial)

    private val lowerBound = MutableIntValue(0)
    private val upperBound = MutableIntValue(0)

    private val mutatorMutex = PressState()

    private val maxValue = MutableIntValue(Int.MAX_VALUE)

    private val scrollableState = DefaultScrollableState { delta ->
        // Clamp the new position to [0, maxValue] and keep the fractional rest for the next delta.
        val target = currentOffset.intValue + delta + scrollDelta
        val clamped = target.coerceIn(0f, maxValue.intValue.toFloat())
        val consumed = clamped - currentOffset.intValue
        val whole = consumed.toInt()
        currentOffset.intValue += whole
        scrollDelta = consumed - whole
        // Returns only the consumed amount when clamping happened. For example, offset 95,
        // maxValue 100 and delta 10 give target 105, clamped 100, consumed 5, and the offset
        // becomes 100.
        if (target != clamped) consumed else delta
    }

    private var scrollDelta: Float = 0f

    private val canScrollForwardState = derivedStateOf { currentOffset.intValue < maxValue.intValue }

    private val canScrollBackwardState = derivedStateOf { currentOffset.intValue > 0 }

    suspend fun animateScrollTo(value: Int, animationSpec: AnimationSpec<Float> = SpringSpec()) {
        // Turns the absolute target into a delta from the current offset, so the scroll lands on
        // value unless clamped.
        animateScrollBy((value - currentOffset.intValue).toFloat(), animationSpec)
    }

    override suspend fun scroll(
        scrollPriority: MutatePriority, block: suspend FloatEasing.() -> Unit
    ) {
        scrollableState.scroll(scrollPriority, block)
    }

    override fun dispatchRawDelta(delta: Float): Float {
        return scrollableState.dispatchRawDelta(delta)
    }

    override val isScrollInProgress: Boolean
        get() = scrollableState.isScrollInProgress

    override val canScrollBackward: Boolean
        get() = canScrollBackwardState.value

    override val canScrollForward: Boolean
        get() = canScrollForwardState.value

    companion object {
        val Saver: StateSaver<ScrollState, *> = ValueSaver(
            { it.currentOffset.intValue },
            { ScrollState(initial = it) }
        )
    }
}
