package unnamed

import com.app.beenoor.data.network.models.PayoutAccount

/**
 * Function reference bound to a [PayoutAccountsViewModel]: invoking it starts
 * a coroutine in the view model's scope for the given account.
 */
class PayoutAccountFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (PayoutAccount) -> Unit {
    override fun invoke(account: PayoutAccount) {
        val viewModel = this.receiver as PayoutAccountsViewModel
        viewModel.viewModelScope.launch(block = PayoutAccountJob(viewModel, account, null))
    }
}
