/*
 * Composable content for one state shown during a content transition. It remembers a dispose
 * effect keyed on the visible list, that state and the root scope, and stores the visibility
 * scope's target size in the root scope's size map under that state. It then calls content with a
 * content scope that wraps the visibility scope and is remembered once. The composer hands out
 * remembered values in call order, so these reads must keep their order across recompositions.
 */
package unnamed

class ComposableEffectLambda(
    @JvmField val currentlyVisible: ContentStateList<Any?>,
    @JvmField val stateForContent: Any?,
    @JvmField val rootScope: ContentTransitionScope<Any?>,
    @JvmField val content: ComposableLambda,
) : Lambda<Unit>(3), Function3<VisibilityScope, Composer, Int, Unit> {

    override fun invoke(
        scope: VisibilityScope, composer: Composer, changed: Int
    ) {
        var dirty = changed
        if ((dirty and 6) == 0) {
            // When bits 6 are clear, the caller has not reported whether scope changed, so it is
            // compared here. Bit 8 selects changedInstance over changed, then 4 marks a change and
            // 2 marks none.
            dirty = dirty or if (if ((dirty and 8) == 0) composer.changed(scope) else composer.changedInstance(scope)) 4 else 2
        }
        if (composer.p(dirty and 1, (dirty and 0x13) != 18)) {
            val marker = ComposerInfo.traceMarker
            val invalid = ((composer.changed(currentlyVisible) or composer.changedInstance(stateForContent)) or composer.changedInstance(rootScope))
            var effect: Any? = composer.rememberedValue()
            if (invalid || effect === Composer.Empty) {
                effect = DisposeContentEffect(currentlyVisible, stateForContent, rootScope)
                composer.updateRememberedValue(effect)
            }
            ComposeScope.disposableEffect(scope, effect as Function1<*, *>, composer)
            rootScope.targetSizeMap.set(stateForContent, (scope as VisibilityScopeImpl).targetSize)
            var contentScope: Any? = composer.rememberedValue()
            if (contentScope === Composer.Empty) {
                contentScope = ContentScopeImpl(scope)
                composer.updateRememberedValue(contentScope)
            }
            content.invoke(contentScope as ContentScopeImpl, stateForContent, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
