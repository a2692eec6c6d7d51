package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.beenoor.data.network.models.PayoutAccount
import com.app.beenoor.data.network.models.SecurityWarning
import com.app.beenoor.data.network.models.WithdrawalChannel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Drives the payout-account screen: loads the saved accounts and the withdrawal channels into one
 * state, walks the add-account form through its steps and submits new accounts.
 */
@HiltViewModel
class PayoutAccountsViewModel @Inject constructor(
	val payoutRepository: PayoutAccountRepository,
	private val accountRepository: WithdrawalRepository,
	appConfigRepository: ColonyInputs,
) : ViewModel() {

	/**
	 * Starts as Initial; reload replaces it with Content on success or Error when loading fails
	 * with no earlier Content.
	 */
	internal val _state = MutableStateFlow<PayoutState>(PayoutState.Initial)
	val state: StateFlow<PayoutState> = _state.asStateFlow()

	/** The "payout_account_changed" warning from the app config, or null when there is none. */
	val securityWarnings: StateFlow<SecurityWarning?> = appConfigRepository.appConfig
		.map { it?.securityWarnings?.get("payout_account_changed") }
		.stateIn(viewModelScope, SharingStarted.Eagerly, null)

	init {
		// Loads once when the view model is created, in its scope.
		viewModelScope.launch { reload() }
	}

	/** Close the form and discard its input and error. */
	fun closeForm() {
		val current = _state.value
		if (current is PayoutState.Content) {
			_state.value = current.copy(
				formOpen = false,
				step = PayoutStep.KIND,
				kind = null,
				selectedChannel = null,
				accountName = "",
				accountNumber = "",
				error = null,
			)
		}
	}

	/**
	 * Moves the add-account form on to the next step. Nothing changes while the active field
	 * has invalid input, while a submit is running, or on the last step.
	 */
	fun navigateBack() {
		val current = _state.value
		if (current is PayoutState.Content) {
			// Invalid input or a running submit keeps the state as it is, so the step can't move
			// on mid-request.
			_state.value = if (current.validationError() != null || current.isSubmitting) {
				current
			} else {
				when (current.step) {
					PayoutStep.KIND -> current.copy(step = PayoutStep.CHANNEL, error = null)
					PayoutStep.CHANNEL -> current.copy(step = PayoutStep.DETAILS, error = null)
					// DETAILS is the last step, so it returns the state unchanged.
					PayoutStep.DETAILS -> current
				}
			}
		}
	}

	/** Starts over from Initial and loads the accounts again. */
	fun refresh() {
		@Suppress("UNCHECKED_CAST")
		viewModelScope.launch(block = RefreshAccountsCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
	}

	fun openForm() = update { it.copy(formOpen = true, error = null) }

	/** A new kind clears the channel chosen for the other kind. */
	fun selectKind(kind: PayoutKind) = update { it.copy(kind = kind, selectedChannel = null) }

	fun selectChannel(channel: WithdrawalChannel) = update { it.copy(selectedChannel = channel) }

	fun updateAccountName(name: String) = update { it.copy(accountName = name) }

	fun updateAccountNumber(number: String) = update { it.copy(accountNumber = number) }

	/** Asks for confirmation before [account] is removed. */
	fun requestDelete(account: PayoutAccount) = update { it.copy(pendingDelete = account) }

	fun cancelDelete() = update { it.copy(pendingDelete = null) }

	fun confirmDelete(account: PayoutAccount) {
		cancelDelete()
		PayoutAccountFunction(1, this, PayoutAccountsViewModel::class.java, "confirmDelete", "confirmDelete(Lcom/app/beenoor/data/network/models/PayoutAccount;)V", 0)
			.invoke(account)
	}

	fun setDefault(account: PayoutAccount) {
		update { it.copy(settingDefault = account.id, error = null) }
		viewModelScope.launch {
			try {
				payoutRepository.api.setDefaultPayoutAccount(account.id)
				reload("Default payout account set.")
			} catch (t: Throwable) {
				if (t is CancellationException) throw t
				update { it.copy(settingDefault = null, error = t.messageFor("Could not set the default account.")) }
			}
		}
	}

	fun clearMessages() = update { it.copy(error = null, successMessage = null) }

	private fun update(change: (PayoutState.Content) -> PayoutState.Content) {
		(_state.value as? PayoutState.Content)?.let { _state.value = change(it) }
	}

	/** Loads accounts and channels again; [successMessage] is shown once that succeeds. */
	suspend fun reload(successMessage: String? = null) {
		_state.value = runCancellable {
			val accounts = payoutRepository.getAccounts()
			val channels = accountRepository.getWithdrawalMethods()
			// Read after both calls return, so an error set while loading is still carried over.
			val previous = _state.value as? PayoutState.Content
			// The fresh Content always has the form closed, so a successful save also closes it.
			PayoutState.Content(
				accounts = accounts.data?.accounts ?: emptyList(),
				channels = channels.data?.channels ?: emptyList(),
				maxAccounts = accounts.data?.maxAccounts ?: 5,
				formOpen = false,
				// A successful save clears any leftover error from the previous attempt.
				error = if (successMessage == null) previous?.error else null,
				successMessage = successMessage,
			)
		}.getOrElse { e ->
			val message = e.messageFor("Could not load your payout accounts.")
			(_state.value as? PayoutState.Content)?.copy(isSubmitting = false, error = message)
				?: PayoutState.Error(message)
		}
	}

	fun submit() {
		// The name and number sent are the ones held when submit was called, not later edits.
		val content = _state.value as? PayoutState.Content ?: return
		// Returns before launching, so a blocked submit never shows the submitting state.
		if (!content.canSubmit) return
		val channel = content.selectedChannel ?: return
		viewModelScope.launch {
			(_state.value as? PayoutState.Content)?.let {
				_state.value = it.copy(isSubmitting = true, error = null)
			}
			runCancellable {
				payoutRepository.createAccount(channel.code, content.accountName, content.accountNumber)
				// Only runs after createAccount returns; a failed create skips the reload and
				// shows the save error instead.
				reload(successMessage = "Payout account saved.")
			}.onFailure { e ->
				(_state.value as? PayoutState.Content)?.let {
					// reload catches its own failures, so this only handles errors from
					// createAccount.
					_state.value = it.copy(
						isSubmitting = false,
						error = e.messageFor("Could not save this account. Please try again."),
					)
				}
			}
		}
	}

	/** Prefer the typed ApiError message, then any plain exception message, then a fallback. */
	internal fun Throwable.messageFor(fallback: String): String =
		ApiErrors.toApiException(this)?.errorMessage?.takeIf { it.isNotBlank() }
			?: message?.takeIf { it.isNotBlank() }
			?: fallback
}
