/*
 * Animates content swaps in an AnimatedContent-style transition by computing slide offsets for
 * entering and leaving content and by animating the container size between states.
 * SizeAnimationNode measures the child, drives a deferred size animation from the Transition and
 * publishes it through the owner's sizeAnimation. slideIntoContainer then reads that animation as
 * the current container size, while leaving content uses the size recorded for the target state in
 * animatedContent. Offsets come from the owner's alignment applied with Ltr direction, and Start
 * and End are resolved against layoutDirection.
 */
package unnamed

import androidx.collection.MutableScatterMap
import androidx.collection.mutableScatterMapOf
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

/**
 * alignment and layoutDirection are vars read only when the slide lambdas and measure run, so
 * changes made after construction affect later offsets.
 */
class ContentSlideTransition<S>(
    val transition: Transition<S>,
    var alignment: Alignment,
    var layoutDirection: LayoutDirection
) : AnimatedContentTransitionScope<S> {

    /**
     * Set by SizeAnimationNode during measure; while it is null, currentSize falls back to
     * sizeState.
     */
    var sizeAnimation: State<IntSize>? = null
    val sizeState: MutableState<IntSize> = mutableStateOf(IntSize.Zero)
    /**
     * Size per content state; a state missing from the map yields IntSize.Zero both in
     * slideOutOfContainer and in the size animation.
     */
    val animatedContent: MutableScatterMap<S, State<IntSize>> = mutableScatterMapOf()

    override val initialState: S
        get() = transition.segment.initialState

    override val targetState: S
        get() = transition.segment.targetState

    /**
     * Left is a start edge in either direction; Start counts only in Ltr and End only in Rtl, so
     * in Rtl SlideDirection.End behaves like Left.
     */
    fun isStartEdge(edge: SlideDirection): Boolean =
        edge == SlideDirection.Left ||
            (edge == SlideDirection.Start && layoutDirection == LayoutDirection.Ltr) ||
            (edge == SlideDirection.End && layoutDirection == LayoutDirection.Rtl)

    /**
     * Mirror of isStartEdge; Up and Down match neither, so callers test them separately.
     */
    fun isEndEdge(edge: SlideDirection): Boolean =
        edge == SlideDirection.Right ||
            (edge == SlideDirection.Start && layoutDirection == LayoutDirection.Rtl) ||
            (edge == SlideDirection.End && layoutDirection == LayoutDirection.Ltr)

    // The running size animation wins over the last measured size.
    private val currentSize: IntSize
        get() = sizeAnimation?.value ?: sizeState.value

    /**
     * Aligns a square whose side is the full-slide length inside the container, ignoring
     * layoutDirection; for example, Center with 100 inside a 300-wide container gives x = 100.
     */
    private fun calculateOffset(fullSize: IntSize, containerSize: IntSize): IntOffset =
        alignment.align(fullSize, containerSize, LayoutDirection.Ltr)

    override fun slideIntoContainer(
        towards: SlideDirection,
        animationSpec: FiniteAnimationSpec<IntOffset>,
        initialOffset: (offsetForFullSlide: Int) -> Int
    ): EnterTransition =
        if (isStartEdge(towards)) {
            // Sliding towards the start with currentSize width 300 and centered x = 100 gives 300
            // - 100 = 200, so the content's left edge begins at the container's right edge.
            slideInHorizontally(animationSpec) {
                initialOffset(currentSize.width - calculateOffset(IntSize(it, it), currentSize).x)
            }
        } else if (isEndEdge(towards)) {
            slideInHorizontally(animationSpec) {
                // The same numbers give -100 - 100 = -200, so the content's right edge begins at
                // the container's left edge.
                initialOffset(-calculateOffset(IntSize(it, it), currentSize).x - it)
            }
        } else if (towards == SlideDirection.Up) {
            slideInVertically(animationSpec) {
                // Vertical counterpart of the start case: the content begins just below the
                // container's bottom edge.
                initialOffset(currentSize.height - calculateOffset(IntSize(it, it), currentSize).y)
            }
        } else if (towards == SlideDirection.Down) {
            slideInVertically(animationSpec) {
                initialOffset(-calculateOffset(IntSize(it, it), currentSize).y - it)
            }
        } else {
            // Any other direction gets no enter animation.
            EnterTransition.None
        }

    override fun slideOutOfContainer(
        towards: SlideDirection,
        animationSpec: FiniteAnimationSpec<IntOffset>,
        targetOffset: (offsetForFullSlide: Int) -> Int
    ): ExitTransition =
        if (isStartEdge(towards)) {
            slideOutHorizontally(animationSpec) {
                // Leaving content is measured against the target state's recorded size, not
                // currentSize, so the exit ends outside the container the transition is heading
                // to.
                val targetSize = animatedContent[transition.targetState]?.value ?: IntSize.Zero
                // With a target width of 300 and x = 100 for 100-wide centered content, the offset
                // is -200.
                targetOffset(-calculateOffset(IntSize(it, it), targetSize).x - it)
            }
        } else if (isEndEdge(towards)) {
            slideOutHorizontally(animationSpec) {
                val targetSize = animatedContent[transition.targetState]?.value ?: IntSize.Zero
                // The same numbers give -100 + 300 = 200.
                targetOffset(-calculateOffset(IntSize(it, it), targetSize).x + targetSize.width)
            }
        } else if (towards == SlideDirection.Up) {
            slideOutVertically(animationSpec) {
                val targetSize = animatedContent[transition.targetState]?.value ?: IntSize.Zero
                targetOffset(-calculateOffset(IntSize(it, it), targetSize).y - it)
            }
        } else if (towards == SlideDirection.Down) {
            slideOutVertically(animationSpec) {
                val targetSize = animatedContent[transition.targetState]?.value ?: IntSize.Zero
                targetOffset(-calculateOffset(IntSize(it, it), targetSize).y + targetSize.height)
            }
        } else {
            ExitTransition.None
        }

    /**
     * lastSize holds the most recent non-lookahead size, and UnspecifiedSize marks that no size
     * has been recorded yet.
     */
    class SizeAnimationNode<S>(
        var transition: Transition<S>.DeferredAnimation<IntSize, AnimationVector2D>?,
        var specProvider: MutableState<SizeTransform?>,
        var owner: ContentSlideTransition<S>,
        var lastSize: IntSize = UnspecifiedSize
    ) : LayoutModifierNode, Modifier.Node() {

        private fun lastContinuousSizeOrDefault(defaultSize: IntSize): IntSize =
            if (lastSize == UnspecifiedSize) defaultSize else lastSize

        override fun onReset() {
            // Clearing the remembered size keeps a recycled node from starting its animation at a
            // size from an earlier layout.
            lastSize = UnspecifiedSize
        }

        override fun MeasureScope.measure(
            measurable: Measurable,
            constraints: Constraints
        ): MeasureResult {
            val placeable = measurable.measure(constraints)
            val finalSize: IntSize

            // Lookahead passes report the measured size without touching the animation.
            if (isLookingAhead) {
                finalSize = IntSize(placeable.width, placeable.height)
            } else {
                val currentTransition = transition
                // Without a deferred animation, the child's size passes straight through and is
                // remembered so a later animation can continue from it.
                if (currentTransition == null) {
                    finalSize = IntSize(placeable.width, placeable.height)
                    lastSize = finalSize
                } else {
                    val targetSize = IntSize(placeable.width, placeable.height)
                    // The owner's initial state starts from lastSize, so an interrupted transition
                    // continues from the last laid-out size instead of jumping, while other states
                    // use their recorded sizes; if specProvider holds no SizeTransform, a
                    // medium-low stiffness spring is used.
                    val anim = currentTransition.animate(
                        transitionSpec = {
                            val initial = if (initialState == owner.initialState) {
                                // Falls back to targetSize only before any size is recorded, so
                                // the first pass starts at the child's own measured size.
                                lastContinuousSizeOrDefault(targetSize)
                            } else {
                                owner.animatedContent[initialState]?.value ?: IntSize.Zero
                            }
                            val target = owner.animatedContent[targetState]?.value ?: IntSize.Zero
                            specProvider.value?.createAnimationSpec(initial, target)
                                ?: spring(stiffness = Spring.StiffnessMediumLow)
                        },
                        targetValueByState = { state ->
                            if (state == owner.initialState) {
                                lastContinuousSizeOrDefault(targetSize)
                            } else {
                                owner.animatedContent[state]?.value ?: IntSize.Zero
                            }
                        }
                    )
                    // Publishing the animation makes slideIntoContainer compute entering offsets
                    // against the animating size.
                    owner.sizeAnimation = anim
                    finalSize = anim.value
                    lastSize = anim.value
                }
            }

            // The layout takes the animated size while the child keeps its measured size, so
            // during a resize the child is aligned inside a box that may be smaller or larger than
            // itself.
            return layout(finalSize.width, finalSize.height) {
                val offset = owner.alignment.align(
                    IntSize(placeable.width, placeable.height),
                    finalSize,
                    LayoutDirection.Ltr
                )
                placeable.place(offset)
            }
        }
    }

    /**
     * Returns itself as parent data, replacing whatever parentData was passed in; enabledState
     * starts from the constructor argument and is observable state.
     */
    class LookaheadParentData(enabled: Boolean) : ParentDataModifier {
        val enabledState: MutableState<Boolean> = mutableStateOf(enabled)

        override fun Density.modifyParentData(parentData: Any?): Any = this@LookaheadParentData
    }

    /**
     * create builds the node once; when a new element is not equal to the previous one, update
     * copies its fields onto the existing node, so the node's lastSize survives recomposition.
     */
    class SizeAnimationElement<S>(
        val transition: Transition<S>.DeferredAnimation<IntSize, AnimationVector2D>?,
        val specProvider: MutableState<SizeTransform?>,
        val owner: ContentSlideTransition<S>
    ) : ModifierNodeElement<SizeAnimationNode<S>>() {
        override fun create(): SizeAnimationNode<S> =
            SizeAnimationNode(transition, specProvider, owner)

        override fun update(node: SizeAnimationNode<S>) {
            node.transition = transition
            node.specProvider = specProvider
            node.owner = owner
        }

        override fun equals(other: Any?): Boolean =
            other is SizeAnimationElement<*> &&
                other.transition == transition &&
                other.specProvider == specProvider

        /**
         * Combines the hashes of owner, transition (0 when it is null) and specProvider with a
         * factor of 31.
         */
        override fun hashCode(): Int {
            val ownerHash = owner.hashCode() * 31
            val transitionHash = (ownerHash + (transition?.hashCode() ?: 0)) * 31
            return specProvider.hashCode() + transitionHash
        }
    }
}
