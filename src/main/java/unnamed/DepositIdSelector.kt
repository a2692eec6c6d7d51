package unnamed

class DepositIdSelector(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : n42(arity, receiver, owner, name, signature, flags), k32<Any?> {

    override fun invoke(): Any? {
        // Throws ClassCastException if the receiver is not a DepositViewModel.
        val viewModel = receiver as DepositViewModel
        // Acts on the deposit of the current state, if it shows one.
        val details = viewModel.state.value as? DepositUiState.Details
        details?.deposit?.id?.let { viewModel.loadDeposit(it) }
        // Returns Unit in every case, including when nothing is loaded.
        return Unit
    }
}
