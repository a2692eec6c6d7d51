/*
 * Composes the content for one targetState inside a transition and hands th.a an enter and exit
 * pair, a child modifier and wrapped content. The content transform is built once from
 * contentFactory and stateHolder. The exit is ip1's none value while the transition's segment a()
 * equals targetState. The childData flag is refreshed on every pass to whether targetState equals
 * currentState.value. Each remembered value is read with composer.v() and stored with composer.q()
 * in a fixed sequence.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

class TransitionContent(
    val transitionState: lr5<Any?>,
    val targetState: Any?,
    val contentFactory: m32<gh<Any?>, ws0>,
    val stateHolder: hh<Any?>,
    val sharedState: z35<Any?>,
    val content: ComposableLambda
) : qp2(2), a42 {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        // Uses the same two-bit gate on changed: the body runs only when composer.p returns true,
        // and otherwise composer.C() is called.
        if (composer.p(changed and 1, (changed and 3) != 2)) {
            var transformSlot = composer.v()
            val contentFactory = this.contentFactory
            val stateHolder = this.stateHolder
            val empty = Composer.a.a
            // The transform is built only on the first pass and then reused; contentFactory and
            // stateHolder are not consulted again for it.
            if (transformSlot === empty) {
                transformSlot = contentFactory.invoke(stateHolder) as ws0
                composer.q(transformSlot)
            }
            val contentTransform = transformSlot as ws0
            val transitionState = this.transitionState
            val segment = transitionState.f()
            val currentState = transitionState.d
            val initialState = segment.a()
            val targetState = this.targetState
            val initialIsTarget = composer.a(ok2.a(initialState, targetState))
            var exitSlot = composer.v()
            // The exit is recomputed when composer.a returns true for the segment-start check, or
            // on the first pass.
            if (initialIsTarget || exitSlot === empty) {
                // No exit animation while this content is still the initial state
                if (ok2.a(transitionState.f().a(), targetState)) {
                    exitSlot = ip1.`access$getNone$cp`()
                } else {
                    // Calls contentFactory a second time and keeps only the b of that fresh
                    // result.
                    exitSlot = contentFactory.invoke(stateHolder).b
                }
                composer.q(exitSlot)
            }
            val exit = exitSlot as ip1
            var childDataSlot = composer.v()
            // childData is created once, but its v value is overwritten on every pass just below,
            // so it follows currentState.value.
            if (childDataSlot === empty) {
                childDataSlot = hh.a(ok2.a(targetState, currentState.value))
                composer.q(childDataSlot)
            }
            val childData = childDataSlot as hh.a
            val enter = contentTransform.a
            val transformChanged = composer.w(contentTransform)
            var layoutSlot = composer.v()
            // The layout block is rebuilt whenever composer.w sees a different contentTransform.
            if (transformChanged || layoutSlot === empty) {
                layoutSlot = vg(contentTransform)
                composer.q(layoutSlot)
            }
            val layoutBlock = layoutSlot as c42
            val layoutModifier = l11.m(Modifier.a.v, layoutBlock)
            val isTarget = ok2.a(targetState, currentState.value)
            childData.v.value = isTarget
            val childModifier = layoutModifier.l(childData)
            val targetChanged = composer.w(targetState)
            var visibleSlot = composer.v()
            // visibleBlock depends only on targetState, and disposeBlock below depends only on
            // exit; each is rebuilt when its input changes.
            if (targetChanged || visibleSlot === empty) {
                visibleSlot = wg(targetState)
                composer.q(visibleSlot)
            }
            val visibleBlock = visibleSlot as m32<*, *>
            val exitChanged = composer.J(exit)
            var disposeSlot = composer.v()
            if (exitChanged || disposeSlot === empty) {
                disposeSlot = xg(exit)
                composer.q(disposeSlot)
            }
            val disposeBlock = disposeSlot as a42
            // sharedState, targetState, stateHolder and content reach the child only through the
            // zg lambda.
            val childContent = im0.b(-143346359, zg(this.sharedState, targetState, stateHolder, content), composer)
            th.a(this.transitionState, visibleBlock, childModifier, enter, exit, disposeBlock, childContent, composer, 12582912)
        } else {
            composer.C()
        }
        return Unit.a
    }
}
