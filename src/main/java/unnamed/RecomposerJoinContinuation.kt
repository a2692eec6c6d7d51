/*
 * A suspend lambda over Recomposer.State that yields true when the state equals ShutDown. invoke
 * makes a fresh instance through create, which stores the argument in state, and then runs
 * invokeSuspend directly. That call never suspends, so the answer comes from the first call after
 * any failure in result is rethrown.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/** Suspend lambda that reports whether the received recomposer state is [Recomposer.State.ShutDown]. */
class RecomposerJoinContinuation(
  arity: Int,
  completion: Continuation<Unit>?,
) : SuspendLambda(arity, completion),
  Function2<Recomposer.State, Continuation<Unit>, Any?> {
  @JvmField var state: Any? = null

  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
    val continuation = RecomposerJoinContinuation(2, completion as Continuation<Unit>?)
    continuation.state = value
    return continuation
  }

  override fun invoke(p1: Recomposer.State, p2: Continuation<Unit>): Any? =
    (create(p1, p2) as RecomposerJoinContinuation).invokeSuspend(Result.success(Unit))

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    result.throwOnFailure()
    return state == Recomposer.State.ShutDown
  }
}
