/*
 * Resumes a suspended drag-cancel step. On resume it stores the result and sets the sign bit of
 * label, which the suspend function reads as a resumption. It then calls processDragCancel again
 * on the same node, passing itself.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DragCancelContinuation(
    val node: DragGestureNode,
    completion: Continuation<in DragCancelContinuation>?,
) : ContinuationImpl(completion as Continuation<Any?>?) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or 0x80000000.toInt()
        return node.processDragCancel(this)
    }
}
