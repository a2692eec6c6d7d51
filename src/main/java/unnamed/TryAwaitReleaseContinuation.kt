package unnamed

/**
 * Continuation frame of [PressGestureScopeImpl.tryAwaitRelease]. On resume it
 * stores the delivered value, marks [label] and re-enters the owner method.
 */
class TryAwaitReleaseContinuation(
    @JvmField val owner: PressGestureScopeImpl,
    completion: BaseContinuation?,
) : BaseContinuation(completion) {

    /** Holds the result value delivered to this frame. */
    @JvmField
    var result: Any? = null

    /** State-machine label; its sign bit is set once the frame has been resumed. */
    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // With the sign bit set, the owner method resumes from the stored label instead of
        // starting a new call.
        this.label = this.label or Int.MIN_VALUE
        return owner.tryAwaitRelease(this)
    }
}
