/*
 * A suspend lambda of arity two that answers whether its element is non-null. Each invoke builds a
 * fresh instance through create to hold the element, then runs invokeSuspend on it directly. That
 * method rethrows a failed resume result before it compares the stored value.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

// Suspend predicate for filterNotNull: true when the element is not null.
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
internal class NullCheckSuspendLambda(arity: Int, completion: Continuation<Any?>?) :
    SuspendLambda(arity, completion), (Any?, Continuation<Any?>) -> Any? {
    var value: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // A new instance for each call means concurrent invocations never share the stored value.
        val lambda = NullCheckSuspendLambda(2, completion as Continuation<Any?>)
        lambda.value = value
        return lambda as Continuation<Unit>
    }

    override fun invoke(element: Any?, completion: Continuation<Any?>): Any? =
        (create(element, completion) as NullCheckSuspendLambda).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        return value != null
    }
}
