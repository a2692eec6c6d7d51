/*
 * Bound function reference that submits a withdrawal from its view model's current content state.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.FunctionReference
import kotlinx.coroutines.launch

class PayoutSubmitFunction(arity: Int, receiver: Any?, owner: Class<*>?, name: String, signature: String, flags: Int) : FunctionReference(arity, receiver, owner, name, signature, flags), Function0Type<Any?> {
    override fun invoke() {
        val vm = receiver as WithdrawViewModel
        val content = vm._state.value as? WithdrawState.Content ?: return
        val account = content.selectedAccount ?: return
        val amount = content.amount.toBigDecimalOrNull() ?: return

        // Returns silently unless the state is Content with an account and an amount that parses
        // as a decimal. Submission also needs no validation error and no submit in progress.
        if (content.validationError == null && !content.isSubmitting) {
            vm.viewModelScope.launch { submitWithdrawal(account, amount, content, vm) }
        }
    }
}
