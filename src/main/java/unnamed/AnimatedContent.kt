package unnamed

import androidx.compose.runtime.Composable

/**
 * Size value marking that no size has been set yet.
 */
val UnspecifiedSize: IntSize = IntSize(Int.MIN_VALUE, Int.MIN_VALUE)

/**
 * Creates a [SizeTransform] that tells whether the content is clipped and how the size of the
 * container animates between the initial and the target size.
 */
public fun SizeTransform(
    clip: Boolean = true,
    sizeAnimationSpec: (initialSize: IntSize, targetSize: IntSize) ->
    FiniteAnimationSpec<IntSize> = { _, _ -> spring(stiffness = 400f, visibilityThreshold = IntSize(1, 1)) }
): SizeTransform = SizeTransformImpl(clip, sizeAnimationSpec)

/**
 * Shows the content of every state that is still visible in [transitionState], keyed by
 * [contentKey], and animates the container size as described by the [ContentTransform] that
 * [transitionSpec] returns.
 */
@Composable
public fun <S> AnimatedContent(
    transitionState: Transition<S>,
    modifier: Modifier,
    transitionSpec: AnimatedContentTransitionScope<S>.() -> ContentTransform,
    alignment: Alignment,
    contentKey: (targetState: S) -> Any?,
    content: @Composable() AnimatedVisibilityScope.(targetState: S) -> Unit
) {
    // The scope is remembered per transitionState, so later alignment and direction changes reach
    // it only once the transition settles.
    val layoutDirection = LocalLayoutDirection.current
    val rootScope = remember(transitionState) {
        AnimatedContentTransitionScopeImpl(transitionState, alignment, layoutDirection)
    }
    val currentlyVisible = remember(transitionState) {
        mutableStateListOf(transitionState.currentState)
    }
    val contentMap = remember(transitionState) { mutableScatterMapOf<S, @Composable () -> Unit>() }

    // The current state must always be shown; if it dropped out, the list restarts with only it.
    if (!currentlyVisible.contains(transitionState.currentState)) {
        currentlyVisible.clear()
        currentlyVisible.add(transitionState.currentState)
    }
    // Settled, so every exiting state is removed and only the current one stays composed.
    if (transitionState.currentState == transitionState.targetState) {
        if (currentlyVisible.size != 1 || currentlyVisible[0] != transitionState.currentState) {
            currentlyVisible.clear()
            currentlyVisible.add(transitionState.currentState)
        }
        if (contentMap.size != 1 || contentMap.containsKey(transitionState.currentState)) {
            contentMap.clear()
        }
        // Once the transition has settled the scope takes the latest alignment and direction.
        rootScope.contentAlignment = alignment
        rootScope.layoutDirection = layoutDirection
    }
    if (transitionState.currentState != transitionState.targetState &&
        !currentlyVisible.contains(transitionState.targetState)
    ) {
        // An entry with the same key is replaced, otherwise the target state is appended.
        val index = currentlyVisible.indexOfFirst {
            contentKey(it) == contentKey(transitionState.targetState)
        }
        // States with an equal contentKey share one slot, so the target replaces that entry
        // instead of being stacked beside it.
        if (index == -1) {
            currentlyVisible.add(transitionState.targetState)
        } else {
            currentlyVisible[index] = transitionState.targetState
        }
    }
    // Refilled whenever the current or target state lacks a lambda, so a map cleared above is
    // rebuilt in the same composition.
    if (!contentMap.containsKey(transitionState.targetState) ||
        !contentMap.containsKey(transitionState.currentState)
    ) {
        contentMap.clear()
        for (i in 0 until currentlyVisible.size) {
            val stateForContent = currentlyVisible[i]
            // A fresh val each iteration, so every lambda captures its own state rather than the
            // loop variable.
            contentMap[stateForContent] = {
                AnimatedContentItem(
                    transitionState,
                    stateForContent,
                    transitionSpec,
                    rootScope,
                    currentlyVisible,
                    content
                )
            }
        }
    }

    // The spec is evaluated again only when the transition segment, its initial and target pair,
    // changes.
    val contentTransform = remember(rootScope, transitionState.segment) { rootScope.transitionSpec() }

    // The container size only animates while a size transform is set and the states differ.
    val sizeTransition = rootScope.transition
    // Once set, this stays true until the size transition settles, even if the transform becomes
    // null midway.
    val shouldAnimateSize = remember(rootScope) { mutableStateOf(false) }
    val sizeTransform = rememberUpdatedState(contentTransform.sizeTransform)
    if (sizeTransition.currentState == sizeTransition.targetState) {
        shouldAnimateSize.value = false
    } else if (sizeTransform.value != null) {
        shouldAnimateSize.value = true
    }
    var sizeModifier: Modifier = Modifier
    val sizeAnimation = if (shouldAnimateSize.value) {
        val animation = sizeTransition.createDeferredAnimation(IntSize.VectorConverter)
        sizeModifier = remember(animation) {
            val transform = sizeTransform.value
            // Clipping is dropped only when a transform exists and turns clip off; a null
            // transform still clips.
            if (transform == null || transform.clip) Modifier.clipToBounds() else Modifier
        }
        animation
    } else {
        rootScope.animatedSize = null
        null
    }

    val measurePolicy = remember { AnimatedContentMeasurePolicy(rootScope) }
    Layout(
        content = {
            for (i in 0 until currentlyVisible.size) {
                val stateForContent = currentlyVisible[i]
                // Keyed by contentKey so each piece of content keeps its composition state when
                // the list is reordered or an entry is replaced.
                key(contentKey(stateForContent)) {
                    // A state without a lambda in the map composes nothing.
                    contentMap[stateForContent]?.invoke()
                }
            }
        },
        modifier = modifier.then(
            sizeModifier.then(
                AnimatedContentTransitionScopeImpl.SizeModifierElement(sizeAnimation, sizeTransform, rootScope)
            )
        ),
        measurePolicy = measurePolicy
    )
}

/**
 * Runs [AnimatedContent] on a transition created from [targetState].
 */
@Composable
public fun <S> AnimatedValue(
    targetState: S,
    modifier: Modifier,
    transitionSpec: AnimatedContentTransitionScope<S>.() -> ContentTransform,
    alignment: Alignment = Alignment.TopStart,
    label: String,
    contentKey: (targetState: S) -> Any? = { it },
    content: @Composable AnimatedVisibilityScope.(targetState: S) -> Unit
) {
    // Each new targetState starts a transition from the currently shown state.
    val transition = updateTransition(targetState, label)
    AnimatedContent(
        transition,
        modifier,
        transitionSpec,
        alignment,
        contentKey,
        content
    )
}
