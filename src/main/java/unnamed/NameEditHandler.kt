package unnamed

class NameEditHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : n42(arity, receiver, owner, name, signature, flags),
    Function1<String, Unit> {

    override fun invoke(value: String) {
        val currentState = (receiver as FormViewModel).state
        val current = currentState.value
        // Edits that arrive while the state is not a Form are dropped. A new name also clears any
        // error.
        if (current is FormState.Form) {
            currentState.value = current.copy(name = value, error = null)
        }
    }
}
