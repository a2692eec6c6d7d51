/*
 * A function reference bound to a ChatViewModel. When invoked, it removes the pending image from
 * the model's state if that state is Content, and it always returns Unit.
 */
package unnamed

import kotlin.jvm.internal.FunctionReference

class ClearErrorState(i: Int, o: Any?, c: Class<*>, s: String, s1: String, i1: Int) :
    FunctionReference(i, o, c, s, s1, i1), () -> Any? {
    override fun invoke(): Any? {
        val viewModel = this.receiver as ChatViewModel
        val currentState = viewModel._state.value
        // Any state other than Content is left unchanged.
        if (currentState is ChatState.Content) {
            viewModel._state.value = currentState.copy(pendingImage = null)
        }
        return Unit
    }
}
