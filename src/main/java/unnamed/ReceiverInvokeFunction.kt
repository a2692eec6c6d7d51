/*
 * Bound function reference whose invoke casts its receiver to SalaryViewModel and calls load; any
 * other receiver throws ClassCastException.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ReceiverInvokeFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    override fun invoke(): Unit {
        (receiver as SalaryViewModel).load()
    }
}
