/*
 * Function reference that, when called with text, stores it as newPassword in the bound view
 * model's Form state and clears its error, leaving any other state untouched.
 */
package unnamed

import kotlin.jvm.internal.FunctionReference

class NameFieldUpdater(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReference(arity, boundReceiver, owner, name, signature, flags),
    (String) -> Any? {
    override fun invoke(text: String) {
        with(receiver as ChangePasswordViewModel) {
            val current = state.value
            if (current is ChangePasswordState.Form) {
                state.value = current.copy(newPassword = text, error = null)
            }
        }
    }
}
