/*
 * Backs a withdrawal screen with a state flow that moves between loading, error and content, and a
 * separate nullable events flow that carries review outcomes. Creating the view model calls
 * refresh, which shows loading and then runs reload to fetch withdrawal methods and choose a
 * payout account. Selecting an account, editing the amount and clearing messages change only a
 * Content state. awaitResult polls one withdrawal until it settles or a minute passes, writing
 * progress and the final outcome to events, and reloads after a terminal status.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.beenoor.data.network.models.PayoutAccount
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class WithdrawViewModel @Inject constructor(
    val repository: WithdrawalRepository,
    inputs: ColonyInputs
) : ViewModel() {

    val balanceFlow = inputs.appConfig

    internal val _state = MutableStateFlow<WithdrawState>(WithdrawState.WithdrawLoading)
    val state: StateFlow<WithdrawState> = _state.asStateFlow()

    /**
     * Null means no outcome is pending; clearOutcome puts it back to null once the outcome has
     * been shown.
     */
    private val _events = MutableStateFlow<ReviewStatus?>(null)
    val events: StateFlow<ReviewStatus?> = _events.asStateFlow()

    init {
        refresh()
    }

    fun refresh() {
        viewModelScope.launch {
            _state.value = WithdrawState.WithdrawLoading
            reload()
        }
    }

    fun retry() = refresh()

    fun selectAccount(account: PayoutAccount) = updateContent { it.copy(selectedAccountId = account.id) }

    fun updateAmount(amount: String) = updateContent { it.copy(amount = amount) }

    fun submit() = PayoutSubmitFunction(0, this, WithdrawViewModel::class.java, "submit", "submit()V", 0).invoke()

    fun clearMessages() = updateContent { it.copy(error = null, successMessage = null) }

    fun clearOutcome() {
        _events.value = null
    }

    /**
     * When the state is loading or error the change is dropped, so edits made before content loads
     * are lost.
     */
    private fun updateContent(change: (WithdrawState.Content) -> WithdrawState.Content) {
        (_state.value as? WithdrawState.Content)?.let { _state.value = change(it) }
    }

    // Polls the withdrawal every two seconds for up to one minute until it is settled
    internal suspend fun awaitResult(withdrawalId: String?) {
        // Without an id there is nothing to poll, so the pending outcome is published at once.
        if (withdrawalId == null) {
            _events.value = ReviewStatus.StillPending(
                "Withdrawal requested",
                "It is being processed. You can follow it in your withdrawal history."
            )
            return
        }
        val startedAt = System.currentTimeMillis()
        while (true) {
            val elapsed = System.currentTimeMillis() - startedAt
            if (elapsed >= 60000L) break
            // Progress is the elapsed fraction of the minute; for example, 30000 ms elapsed gives
            // 0.5f.
            _events.value = ReviewStatus.Waiting(elapsed / 60000.0f)
            // The wait comes before each fetch, so the first status check happens about two
            // seconds after polling starts.
            delay(2000L)
            val item = repository.getWithdrawal(withdrawalId)
            // A missing item or an unrecognised status leaves the loop running until the time
            // limit.
            if (item != null) {
                // Status is upper-cased with Locale.ROOT, so "paid" and "Paid" both match PAID.
                when (item.status?.uppercase(Locale.ROOT)) {
                    "PAID", "COMPLETED", "APPROVED" -> {
                        val referenceCode = item.referenceCode
                        val message = if (referenceCode != null) {
                            "Your money is on its way. Reference $referenceCode."
                        } else {
                            "Your money is on its way."
                        }
                        _events.value = ReviewStatus.Approved("Withdrawal approved", message)
                        // The options are reloaded with no success message so the screen shows
                        // updated data after approval.
                        reload(null)
                        return
                    }
                    "CANCELLED", "REJECTED", "FAILED" -> {
                        // A null or blank rejection reason is replaced with the funds-returned
                        // message.
                        val reason = item.rejectionReason?.takeUnless { it.isBlank() }
                            ?: "Your funds have been returned to your wallet."
                        _events.value = ReviewStatus.Rejected("Withdrawal declined", reason)
                        reload(null)
                        return
                    }
                }
            }
        }
        // Reached only when the loop ends after 60000 ms without a terminal status.
        _events.value = ReviewStatus.StillPending(
            "Still being reviewed",
            "Your request has been received and is being processed. You will be notified once it is complete."
        )
    }

    /**
     * The parameter is stored as the content's successMessage, not used as an account id.
     */
    suspend fun reload(updatedSelectedAccountId: String? = null) {
        try {
            val response = repository.getWithdrawalMethods()
            val data = response.data
            if (!response.success || data == null) {
                _state.value = WithdrawState.Error("Could not load withdrawal options")
                return
            }

            val current = _state.value as? WithdrawState.Content
            // The earlier selection is kept only if that account still exists and is available.
            // Otherwise the available default account is chosen, then the first available one. If
            // no account is available, nothing is selected; for example, accounts A (unavailable
            // default) and B (available) give B.
            val preferredId = current?.selectedAccountId
                ?.takeIf { id -> data.payoutAccounts.any { it.id == id && it.isAvailable } }

            val selected = preferredId
                ?: (data.payoutAccounts.firstOrNull { it.isDefault && it.isAvailable }
                    ?: data.payoutAccounts.firstOrNull { it.isAvailable })?.id

            _state.value = WithdrawState.Content(
                info = data,
                selectedAccountId = selected,
                successMessage = updatedSelectedAccountId
            )
        } catch (error: Throwable) {
            // Cancellation is rethrown so that stopping the coroutine does not show an error
            // state.
            if (error is CancellationException) throw error
            // The API error message is shown when it is not blank; otherwise a generic retry
            // message is shown.
            val apiError = ApiErrors.toApiException(error)
            _state.value = WithdrawState.Error(
                apiError?.errorMessage?.takeUnless { it.isBlank() }
                    ?: "Could not load withdrawal options. Please try again."
            )
        }
    }

    companion object
}
