/*
 * Holds the suspended state of a toCollection call over a channel; invokeSuspend stores the
 * resumed result, sets the label's sign bit and calls toCollection again with this frame.
 */
package unnamed

class ToCollectionCoroutine<E, C : MutableCollection<in E>>(completion: kotlin.coroutines.Continuation<Any?>?) : BaseContinuation(completion) {
    var destination: Collection<*>? = null
    var channel: SourceChannel? = null
    var iterator: ChannelCursor? = null
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return ChannelsKt__DeprecatedKt.toCollection(null, null, this)
    }
}
