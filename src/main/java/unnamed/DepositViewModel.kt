/*
 * Loads the deposit screen's state once the app config arrives: either a disabled notice or the
 * list of payment methods. It then lets the screen pick a method, create a deposit, attach payment
 * proof and watch the deposit's status. All screen data lives in one DepositUiState flow. Each
 * action copies and replaces its Content variant, and actions that find any other variant do
 * nothing. A separate outcome flow carries the review summary and is fed only by the polling job;
 * each new start cancels the last, so at most one runs at a time.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.beenoor.data.network.models.AppConfigData
import com.app.beenoor.data.network.models.DashboardImage
import com.app.beenoor.data.network.models.DepositItem
import dagger.hilt.android.lifecycle.HiltViewModel
import java.math.BigDecimal
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Deposit screen VM. Submits payment proof for the created deposit and, via
 * [watchCurrentDeposit], polls [FinancialRepository.getDeposit] until the deposit leaves a
 * pending state, then emits an [outcome] (approved / rejected / still pending) the screen
 * summarises.
 */
@HiltViewModel
class DepositViewModel @Inject constructor(
    val repository: FinancialRepository,
    inputs: ColonyInputs,
) : ViewModel() {

    val configSource: StateFlow<AppConfigData?> = inputs.appConfig
    /**
     * Collected eagerly, so images are ready before any collector appears; a null config yields an
     * empty map.
     */
    val dashboardImages: StateFlow<Map<String, DashboardImage>> =
        configSource
            .map { it?.dashboardImages.orEmpty() }
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyMap())

    /**
     * Starts as Idle until init replaces it; later actions change only Content states.
     */
    internal val _state = MutableStateFlow<DepositUiState>(DepositUiState.Idle)
    val uiState: StateFlow<DepositUiState> = _state.asStateFlow()

    internal var proofScreenshot: ByteArray? = null

    init {
        viewModelScope.launch {
            _state.value = loadInitialState()
        }
    }

    /**
     * Suspends until the config flow holds a non-null value, so the screen stays Idle until then;
     * a config without a "deposit" key counts as enabled.
     */
    private suspend fun loadInitialState(): DepositUiState {
        // Gate on the global deposit enability flag first.
        val depositEnabled = configSource
            .filterNotNull()
            .map { it.enability["deposit"] ?: true }
            .first()
        if (!depositEnabled) {
            return DepositUiState.Disabled(
                title = "Deposits are temporarily unavailable",
                message = "We are not allowing new deposits right now. Please check back later.",
            )
        }

        return try {
            val paymentMethods = repository.getPaymentMethods()
            DepositUiState.Content(
                methods = paymentMethods.methods,
                currencySymbol = paymentMethods.currencySymbol,
                depositsEnabled = paymentMethods.depositsEnabled,
            )
        } catch (t: Throwable) {
            // Cancellation is rethrown so a cleared ViewModel does not end in an error state; any
            // other failure becomes a Disabled state carrying the error's message.
            if (t is CancellationException) throw t
            DepositUiState.Disabled(
                title = "Couldn't load payment methods",
                message = t.message ?: "Please try again later.",
            )
        }
    }

    /**
     * Requires Content with a created deposit and no submission in flight; a null or empty
     * screenshot only sets an error. On success the state is rebuilt from the snapshot taken here,
     * holding the returned deposit or, if the repository returns null, the old one.
     */
    fun submitProof(screenshot: ByteArray? = null) {
        val current = _state.value
        if (current !is DepositUiState.Content) return
        val deposit = current.createdDeposit ?: return
        if (current.isSubmitting) return
        if (screenshot == null || screenshot.isEmpty()) {
            _state.value = current.copy(error = "Attach a screenshot of your payment.")
            return
        }

        viewModelScope.launch {
            _state.value = current.copy(isSubmitting = true, error = null, successMessage = null)
            try {
                // The amount is sent via toPlainString, so 1E+3 goes out as "1000" rather than in
                // exponent form; a null method becomes an empty string.
                val updatedDeposit = repository.submitDepositProof(
                    depositId = deposit.id,
                    method = deposit.method.orEmpty(),
                    date = java.time.LocalDate.now().toString(),
                    amount = deposit.amount.toPlainString(),
                    file = screenshot,
                )
                _state.value = current.copy(
                    isSubmitting = false,
                    successMessage = "Payment proof submitted. Your deposit is being reviewed.",
                    createdDeposit = updatedDeposit ?: deposit,
                    proofSubmitted = true,
                )
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                // A missing or blank exception message falls back to the fixed retry text.
                _state.value = current.copy(
                    isSubmitting = false,
                    error = e.message?.takeIf { it.isNotBlank() }
                        ?: "Could not submit your proof. Please try again.",
                )
            }
        }
    }

    /**
     * An unknown code clears the selection, because firstOrNull yields null.
     */
    fun selectMethod(code: String) = updateContent { it.copy(selectedMethod = it.methods.firstOrNull { m -> m.code == code }) }

    /**
     * Creates a deposit of [amountText] with the chosen method. Nothing happens without a method
     * or while a submission runs; an amount that is not positive or outside the method's limits
     * (a limit of zero or less means none) only sets an error.
     */
    fun createDeposit(amountText: String) {
        val content = _state.value as? DepositUiState.Content ?: return
        val method = content.selectedMethod ?: return
        if (content.isSubmitting) return
        // Text that does not parse counts as zero, so it lands on the greater-than-zero error.
        val amount = amountText.toBigDecimalOrNull() ?: BigDecimal.ZERO
        val currency = content.currencySymbol
        _state.value = when {
            amount.signum() <= 0 -> content.copy(error = "Enter an amount greater than zero.")
            // Example: with minAmount 10 and maxAmount 0, an amount of 5 gets the minimum error,
            // while 5000 passes because a max of 0 means no upper bound.
            method.minAmount.signum() > 0 && amount < method.minAmount ->
                content.copy(error = "The minimum for ${method.name} is $currency ${method.minAmount.toPlainString()}.")
            method.maxAmount.signum() > 0 && amount > method.maxAmount ->
                content.copy(error = "The maximum for ${method.name} is $currency ${method.maxAmount.toPlainString()}.")
            else -> {
                // This branch returns so that the when's value is never assigned; the launched
                // submission handles the state from here.
                viewModelScope.launch { SubmitDepositSuspendLambda(this@DepositViewModel, content, method, amount)() }
                return
            }
        }
    }

    fun clearMessages() = updateContent { it.copy(error = null, successMessage = null) }

    fun clearOutcome() {
        _outcome.value = null
    }

    /** Leaves the created deposit and shows the method list again. */
    fun reset() {
        // Cancelling first stops a running poll from writing the deposit back after it is cleared;
        // the outcome flow is left as it is.
        watchJob?.cancel()
        updateContent { it.copy(createdDeposit = null, paymentUrl = null, isCheckingPayment = false, proofSubmitted = false) }
    }

    /**
     * Applies the change only when the state is Content; in any other state it does nothing.
     */
    private fun updateContent(change: (DepositUiState.Content) -> DepositUiState.Content) {
        (_state.value as? DepositUiState.Content)?.let { _state.value = change(it) }
    }

    /**
     * The current polling job: replaced by each startWatching call and cancelled by reset and
     * onCleared.
     */
    private var watchJob: Job? = null

    /**
     * The result of a polled deposit. Drives the approved / rejected / still-pending
     * summary the screen shows.
     */
    private val _outcome = MutableStateFlow<ReviewStatus?>(null)
    val outcome: StateFlow<ReviewStatus?> = _outcome.asStateFlow()

    /** Map a finalized deposit to a [ReviewStatus]. */
    private fun DepositItem.toReviewStatus(): ReviewStatus = when (status?.uppercase(Locale.ROOT)) {
        "COMPLETED" -> ReviewStatus.Approved(
            title = "Payment received",
            detail = "Your wallet has been credited.",
        )
        "CANCELLED", "EXPIRED", "REJECTED", "FAILED" -> ReviewStatus.Rejected(
            title = "Deposit not completed",
            reason = adminNote?.takeIf { it.isNotBlank() }
                ?: "No payment was received for this request. You can start a new deposit at any time.",
        )
        else -> ReviewStatus.StillPending(
            title = "Deposit received",
            detail = "It is being reviewed. You can follow it in your deposit history.",
        )
    }

    override fun onCleared() {
        watchJob?.cancel()
        super.onCleared()
    }

    /** Re-watch the deposit currently held in the state, polling it via [startWatching]. */
    fun watchCurrentDeposit() {
        val current = _state.value
        if (current !is DepositUiState.Content) return
        val deposit = current.createdDeposit ?: return
        // A deposit without an id is never watched.
        val depositId = deposit.id ?: return
        startWatching(depositId)
    }

    private suspend fun fetchDeposit(depositId: String): DepositItem? = repository.getDeposit(depositId)

    /** Looks [depositId] up in the deposit list from the API; null if the call fails or it is absent. */
    private suspend fun fetchDepositFromHistory(depositId: String): DepositItem? =
        runCancellable { repository.api.getDeposits(1) }
            .getOrNull()
            ?.data
            ?.firstOrNull { it.id == depositId }

    /** Begin polling [depositId] until it leaves a pending state, emitting [outcome]. */
    private fun startWatching(depositId: String) {
        // Cancelling first keeps at most one poll loop writing to the state and the outcome.
        watchJob?.cancel()
        watchJob = viewModelScope.launch {
            // Without Content the job ends before polling, and the outcome stays unchanged.
            val content = _state.value as? DepositUiState.Content ?: return@launch
            _state.value = content.copy(isCheckingPayment = true)

            val startedAt = System.currentTimeMillis()
            repeat(MAX_POLLS) {
                // Emit elapsed minutes so the screen can show how long it has been waiting.
                val elapsedMinutes = ((System.currentTimeMillis() - startedAt) / 60_000f)
                // The first emission is 0; after three rounds of about 4 s each, the value is
                // roughly 0.2 minutes.
                _outcome.value = ReviewStatus.Waiting(elapsedMinutes)
                delay(POLL_INTERVAL_MS)
                // A failed fetch counts as no answer, and polling continues; only cancellation
                // escapes.
                val detail = try {
                    fetchDeposit(depositId)
                } catch (e: Throwable) {
                    if (e is CancellationException) throw e
                    null
                }
                // Statuses are upper-cased with Locale.ROOT, so "pending" still counts as pending.
                // A fetched deposit with a null status is not in the set, so it ends polling and
                // maps to StillPending.
                if (detail != null && detail.status?.uppercase(Locale.ROOT) !in PENDING_STATUSES) {
                    // The state is re-read because it may have changed during the delay; if it is
                    // no longer Content, the job stops without a final outcome.
                    val current = _state.value as? DepositUiState.Content ?: return@launch
                    _state.value = current.copy(
                        successMessage = if (detail.status?.uppercase(Locale.ROOT) == "COMPLETED") {
                            "Payment received. Your wallet has been credited."
                        } else {
                            null
                        },
                        createdDeposit = detail,
                        isCheckingPayment = false,
                    )
                    _outcome.value = detail.toReviewStatus()
                    return@launch
                }
            }
            // Reached only after all MAX_POLLS rounds found the deposit pending or unreadable,
            // about 30 × 4 s = 120 s plus fetch time.
            val stillCurrent = _state.value as? DepositUiState.Content ?: return@launch
            _state.value = stillCurrent.copy(isCheckingPayment = false)
            _outcome.value = ReviewStatus.StillPending(
                title = "Still waiting on your payment",
                detail = "We have not seen it yet. If you have paid, it will appear " +
                    "in your deposit history shortly.",
            )
        }
    }

    private companion object {
        /**
         * Statuses that keep a deposit under watch; it is polled every
         * [POLL_INTERVAL_MS] for up to [MAX_POLLS] attempts (~2 minutes total).
         */
        val PENDING_STATUSES = setOf("PENDING", "AWAITING_GATEWAY", "SUBMITTED", "UNDER_REVIEW")
        const val POLL_INTERVAL_MS = 4_000L
        const val MAX_POLLS = 30
    }
}
