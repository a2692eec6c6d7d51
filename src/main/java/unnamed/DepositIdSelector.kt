package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

class DepositIdSelector(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), k32<Any?> {

    override fun invoke(): Any? {
        // Throws ClassCastException if the receiver is not a DepositViewModel.
        val viewModel = receiver as DepositViewModel
        // Watches the deposit of the current state, if it shows one.
        viewModel.watchCurrentDeposit()
        // Returns Unit in every case, including when nothing is loaded.
        return Unit
    }
}
