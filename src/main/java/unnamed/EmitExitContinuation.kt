/*
 * A continuation for HoverableNode.emitExit. When resumed, it stores the result, sets the sign bit
 * of label and calls emitExit again with itself.
 */
package unnamed

internal class EmitExitContinuation(
    private val owner: HoverableNode,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(p1: Any?): Any? {
        this.result = p1
        this.label = (this.label) or Int.MIN_VALUE
        return owner.emitExit(this)
    }
}
