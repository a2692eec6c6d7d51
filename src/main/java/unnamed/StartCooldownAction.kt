/*
 * Bound function reference called with no arguments. It casts its receiver to the chat view model
 * and launches ChatActionCoroutine in that view model's scope, so the work is cancelled when the
 * view model is cleared.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch

/**
 * Bound reference on a [CommunityChatViewModel] that launches [ChatActionCoroutine] in its scope.
 */
class StartCooldownAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function0<Any?> {
    override fun invoke() {
        val viewModel = this.receiver as CommunityChatViewModel
        viewModel.viewModelScope.launch(block = ChatActionCoroutine(viewModel, null))
    }
}
