package unnamed

import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch

class ResumeStateAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    () -> Any? {
    /**
     * This acts only when the state is Content and canSubmit is true. In any other state the call
     * does nothing.
     */
    override fun invoke() {
        val viewModel = receiver as EditProfileViewModel
        val state = viewModel.state.value as? UiState2.Content
        if (state != null && state.canSubmit) {
            viewModel.viewModelScope.launch { SaveProfileCoroutine(viewModel, state).run() }
        }
    }
}
