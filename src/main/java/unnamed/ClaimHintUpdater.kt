/*
 * When invoked, sets a watch-the-whole-ad error on the receiver view model's state, but only while
 * that state is `PromoUiState.Loaded`; any other state stays unchanged.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

class ClaimHintUpdater(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke() {
        val state = (receiver as PromoCodeViewModel).mutableState
        val current = state.value
        (if (current is PromoUiState.Loaded) current else null)?.let {
            state.value = it.copy(
                error = "Watch the whole ad to claim your reward."
            )
        }
    }
}
