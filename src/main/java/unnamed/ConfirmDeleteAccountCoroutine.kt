/*
 * Deletes a payout account while marking it as deleting in Content state, then reloads with a
 * success message, and on failure clears the mark and shows an error.
 */
package unnamed

import com.app.beenoor.data.network.models.PayoutAccount
import kotlinx.coroutines.CancellationException

internal suspend fun PayoutAccountsViewModel.confirmDeleteAccount(account: PayoutAccount) {
    val current = _state.value
    if (current is PayoutState.Content) {
        _state.value = current.copy(deleting = account.id, successMessage = null, error = null)
    }
    try {
        payoutRepository.api.deletePayoutAccount(account.id)
        reload("Payout account removed.")
    } catch (t: Throwable) {
        // Cancellation is rethrown so the coroutine stops instead of showing an error.
        if (t is CancellationException) throw t
        val c = _state.value
        if (c is PayoutState.Content)
            _state.value = c.copy(
                deleting = null,
                error = t.messageFor("Could not remove this account."),
            )
    }
}
