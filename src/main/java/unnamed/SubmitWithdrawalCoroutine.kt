/*
 * Submits a withdrawal against WithdrawViewModel state. It first marks the content as submitting
 * and calls createWithdrawal. On failure it restores the previous content with an error; on
 * success it reloads and then waits for the new item's result.
 */
package unnamed

import com.app.beenoor.data.network.models.PayoutAccount
import com.app.beenoor.data.network.models.WithdrawalItem
import java.math.BigDecimal
import kotlinx.coroutines.CancellationException

/**
 * Creates a withdrawal using the selected account and amount.
 */
suspend fun submitWithdrawal(
    account: PayoutAccount,
    amount: BigDecimal,
    previousState: WithdrawState.Content,
    viewModel: WithdrawViewModel,
) {
    viewModel._state.value = previousState.copy(isSubmitting = true, error = null, successMessage = null)
    val item: WithdrawalItem?
    try {
        item = viewModel.repository.createWithdrawal(account.id, amount)
    } catch (t: Throwable) {
        // Cancellation is rethrown so the coroutine stops and no error state is written.
        if (t is CancellationException) throw t
        // The error text is chosen in this order: a non-blank API message, then a non-blank
        // throwable message, then the fixed fallback text.
        val apiMessage = t.toApiException()?.message?.takeIf { it.isNotBlank() }
        viewModel._state.value = previousState.copy(
            isSubmitting = false,
            error = apiMessage ?: t.message?.takeIf { it.isNotBlank() }
                ?: "Could not submit your withdrawal. Please try again.",
        )
        return
    }
    // item may be null here, in which case awaitResult receives null.
    viewModel.reload(null)
    viewModel.awaitResult(item?.id)
}
