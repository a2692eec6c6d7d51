/*
 * Returns true only when both the previous and the current state are PostExit and the exit
 * transition's data does not ask to hold.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.animation.EnterExitState
import androidx.compose.animation.ExitTransition

class PostExitCheck(
    val provider: ExitTransition,
) : Function2<EnterExitState?, EnterExitState?, Boolean> {
    override fun invoke(prev: EnterExitState?, cur: EnterExitState?): Boolean {
        return prev == EnterExitState.PostExit && cur == EnterExitState.PostExit &&
                !provider.data.hold
    }
}
