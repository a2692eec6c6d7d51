package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

class NameEditHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<String, Any?> {

    override fun invoke(value: String) {
        val currentState = (receiver as EditProfileViewModel)._state
        val current = currentState.value
        // Edits that arrive while the state is not Content are dropped. A new name also clears any
        // error.
        if (current is UiState2.Content) {
            currentState.value = current.copy(name = value, error = null)
        }
    }
}
