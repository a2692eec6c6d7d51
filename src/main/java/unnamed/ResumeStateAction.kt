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
    () -> Unit {
    /**
     * This acts only when the state is Loaded and canSave() is true. In any other state the call
     * does nothing.
     */
    override fun invoke() {
        val viewModel = receiver as EditProfileViewModel
        val state = viewModel.uiState.value as? EditProfileUiState.Loaded
        if (state != null && state.canSave()) {
            viewModel.viewModelScope.launch { viewModel.resumeStateAction(state) }
        }
    }
}
