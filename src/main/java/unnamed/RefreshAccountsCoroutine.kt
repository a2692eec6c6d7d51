/*
 * Runs a view-model refresh as a suspend lambda driven by label. The first call sets the view
 * model's state to PayoutState.Initial and then runs reload, and a later resume finishes the run.
 * invoke makes a fresh instance for each call and starts it with a success result.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope

@DebugMetadata(f = "PayoutAccountsViewModel.kt", l = [178], m = "invokeSuspend", c = "com.app.beenoor.ui.wallet.PayoutAccountsViewModel\$refresh\$1")
internal class RefreshAccountsCoroutine(
    val viewModel: PayoutAccountsViewModel,
    continuation: Continuation<in RefreshAccountsCoroutine>?
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    
    var label = 0
    
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val state = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.throwOnFailure()
                viewModel._state.value = PayoutState.Initial
                // Set before reload starts so that, if reload suspends, the resume re-enters
                // invokeSuspend in branch 1 rather than repeating the reset.
                label = 1
                // Reload with its default argument, resuming this coroutine when it finishes
                val reload: suspend () -> Any? = { viewModel.reload() }
                // If reload suspends, COROUTINE_SUSPENDED goes back to the caller; if it completes
                // at once, control falls through to return Unit.
                if (reload.startCoroutineUninterceptedOrReturn(this) == state) {
                    return state
                }
            }
            1 -> {
                // Rethrows any failure that reload resumed with; a success ends the run with Unit.
                result.throwOnFailure()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
    
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return RefreshAccountsCoroutine(viewModel, completion as Continuation<in RefreshAccountsCoroutine>)
    }
    
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as RefreshAccountsCoroutine)
            .invokeSuspend(Result.success(Unit))
    }
}
