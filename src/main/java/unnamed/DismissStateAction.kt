/*
 * When invoked, clears justClaimed on a RankRewardViewModel's state, changing nothing unless the
 * state currently holds RankLadderState.Content.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl as FunctionReferenceBase

class DismissStateAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceBase(arity, receiver, owner, name, signature, flags), Function0Type<Any?> {
    override fun invoke() {
        // The receiver must be a RankRewardViewModel, or the cast throws.
        val mutableState = (receiver as RankRewardViewModel)._state
        val content = mutableState.value as? RankLadderState.Content
        if (content != null) {
            mutableState.value = content.copy(justClaimed = null)
        }
    }
}
