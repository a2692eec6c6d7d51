/*
 * Runs a two-state coroutine that animates animatable toward the offset packed in position, using
 * MagnifierSupport.springSpec. invoke builds a fresh instance through create before running it, so
 * each launch has its own label. State 0 sets label to 1 before starting animateTo and returns the
 * suspend marker if the animation suspends. On resume, state 1 only checks the result for failure,
 * and both states then return UnitValue.INSTANCE.
 */
package unnamed

/** Animates [animatable] to [position] with the magnifier's spring spec. */
@DebugMetadataInfo(
    c = "androidx.compose.foundation.text.selection.SelectionMagnifierKt\$rememberAnimatedMagnifierPosition\$1\$1\$2\$1",
    f = "SelectionMagnifier.kt",
    l = [96],
    m = "invokeSuspend",
    v = 1
)
class MagnifierAnimationJob(
    val animatable: ValueAnimatable<PackedOffset, Vector2>,
    val position: Long,
    completion: ContinuationRef<in MagnifierAnimationJob>?
) : SuspendBlock(2, completion as ContinuationRef<Any?>?), Lambda2<Any?, Any?, Any?> {
    @JvmField
    var label: Int = 0

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as TaskScope?, p2 as ContinuationRef<*>) as MagnifierAnimationJob).invokeSuspend(UnitValue.INSTANCE)

    override fun create(value: Any?, completion: ContinuationRef<*>): ContinuationRef<UnitValue> =
        MagnifierAnimationJob(animatable, position, completion as ContinuationRef<Any?>) as ContinuationRef<UnitValue>

    override fun invokeSuspend(`__$result`: Any?): Any? {
        val suspended = SuspendState.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(`__$result`)
                val offset = PackedOffset.box_impl(position)
                val spec = MagnifierSupport.springSpec
                // The label is set before animateTo, so a resume after suspending enters state 1
                // instead of starting the animation again.
                label = 1
                if (ValueAnimatable.`animateTo$default`(animatable, offset, spec, null, null, this, 12, null) === suspended) {
                    return suspended
                }
            }
            1 -> ResultChecks.throwOnFailure(`__$result`)
            else -> {
                // Any other label logs an error and returns null.
                Log2.error("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return UnitValue.INSTANCE
    }
}
