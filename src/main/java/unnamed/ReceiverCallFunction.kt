/*
 * A zero-argument function reference bound to a receiver; invoking it casts the receiver to
 * PromoCodeViewModel and calls redeem, so any other receiver throws ClassCastException.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

class ReceiverCallFunction(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
            FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
            Function0<Any?> {
        override fun invoke() {
            (receiver as PromoCodeViewModel).redeem()
        }
    }
