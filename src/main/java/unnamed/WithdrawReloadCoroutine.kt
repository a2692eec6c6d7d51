package unnamed

class WithdrawReloadCoroutine(private val viewModel: WithdrawViewModel, completion: kotlin.coroutines.Continuation<Any?>?) : BaseContinuation(completion) {
    var token: String? = null
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit tells reload it is resuming with this frame, not starting fresh.
        label = label or Int.MIN_VALUE
        return viewModel.reload(null, this)
    }
}
