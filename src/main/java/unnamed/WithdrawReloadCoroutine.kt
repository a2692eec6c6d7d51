@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class WithdrawReloadCoroutine(private val viewModel: WithdrawViewModel, completion: kotlin.coroutines.Continuation<Any?>?) : BaseContinuation(completion) {
    var token: String? = null
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit tells that reload already runs in this frame: it has finished, so its result is handed on.
        if (label and Int.MIN_VALUE != 0) return result.getOrThrow()
        label = label or Int.MIN_VALUE
        val reload: suspend () -> Unit = { viewModel.reload(null) }
        return reload.startCoroutineUninterceptedOrReturn(this)
    }
}
