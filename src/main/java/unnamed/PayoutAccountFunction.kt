package unnamed

import androidx.lifecycle.viewModelScope
import com.app.beenoor.data.network.models.PayoutAccount
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch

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
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (PayoutAccount) -> Any? {
    override fun invoke(account: PayoutAccount) {
        val viewModel = this.receiver as PayoutAccountsViewModel
        viewModel.viewModelScope.launch { viewModel.confirmDeleteAccount(account) }
    }
}
