/*
 * A composable body for a wrapped composition. It builds an attach effect and a detach effect for
 * the composition's view, hands each to ComposeScope.launchedEffect together with that view, and
 * then provides composition locals around the inner content. Each effect object is remembered and
 * is rebuilt only when changed reports a new composition or nothing has been remembered yet. If
 * shouldExecute declines, the composer skips to the end of the group instead.
 */
package unnamed

class ComposableLambda(
    val state: WrappedComposition,
    val provider: CompositionLocalsProvider,
    val content: Function2<Composer, Int, Unit>
) : LambdaBase(2), (Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Composer, p2: Int) {
        val hp = p1
        // shouldExecute receives bit 0 of p2 and whether the low two bits differ from 2. For
        // example, p2 = 2 gives 0 and false, and p2 = 3 gives 1 and true.
        if (hp.shouldExecute(p2 and 1, (p2 and 3) != 2)) {
            @Suppress("UNUSED_VARIABLE")
            val flags = ComposerFlags.flags
            val v = this.state
            val v1 = v.view
            val attachChanged = hp.changed(v)
            var attachEffect = hp.rememberedValue()
            val empty = Composer.Empty
            if (attachChanged || attachEffect === empty) {
                attachEffect = AttachEffect(v, null)
                hp.updateRememberedValue(attachEffect)
            }
            ComposeScope.launchedEffect(hp, attachEffect as Function2<Any?, Any?, Any?>, v1)
            // This is the same remember-or-rebuild check as for the attach effect, made again for
            // the detach effect.
            val detachChanged = hp.changed(v)
            var detachEffect = hp.rememberedValue()
            if (detachChanged || detachEffect === empty) {
                detachEffect = DetachEffect(v, null)
                hp.updateRememberedValue(detachEffect)
            }
            ComposeScope.launchedEffect(hp, detachEffect as Function2<Any?, Any?, Any?>, v1)
            this.provider.provide(v1, this.content, hp, 0)
        } else {
            hp.skipToGroupEnd()
        }
    }
}
