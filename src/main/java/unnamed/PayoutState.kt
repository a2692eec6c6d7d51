/*
 * Models the payout-account screen as Initial, Error or Content, where Content carries the saved
 * accounts, the multi-step add form and per-action busy flags. validationError checks only the
 * current step's fields, while canSubmit rechecks every field plus the account limit and blocks
 * while a submit runs. Content's fields are vals, so each change produces a new instance through
 * the data-class copy.
 */
package unnamed

import com.app.beenoor.data.network.models.PayoutAccount
import com.app.beenoor.data.network.models.WithdrawalChannel

/**
 * Payout-account manager state.
 */
sealed class PayoutState {
    object Initial : PayoutState()

    data class Error(val message: String) : PayoutState()

    /**
     * maxAccounts defaults to 5, so with five saved accounts canSubmit is false whatever the form
     * holds.
     */
    data class Content(
        val accounts: List<PayoutAccount> = emptyList(),
        /** Supported payout destinations. */
        val channels: List<WithdrawalChannel> = emptyList(),
        val maxAccounts: Int = 5,
        val formOpen: Boolean = false,
        val step: PayoutStep = PayoutStep.KIND,
        val kind: PayoutKind? = null,
        val selectedChannel: WithdrawalChannel? = null,
        val accountName: String = "",
        val accountNumber: String = "",
        val isSubmitting: Boolean = false,
        /** UUID of the account currently being deleted. */
        val deleting: String? = null,
        val settingDefault: String? = null,
        /** Account awaiting delete confirmation. */
        val pendingDelete: PayoutAccount? = null,
        val error: String? = null,
        val successMessage: String? = null
    ) : PayoutState() {
        /** Validation message for the current step, or null. */
        fun validationError(): String? = when (step) {
            // Each branch returns null once that step's own field is filled; for example CHANNEL
            // with selectedChannel null yields the channel prompt even if a kind is chosen.
            PayoutStep.KIND -> if (kind == null) "Choose a mobile wallet or a bank" else null
            PayoutStep.CHANNEL -> if (selectedChannel == null) "Choose where your money should go" else null
            // Name is checked before number, so with both blank only the name message comes back;
            // isBlank treats whitespace-only input as empty.
            PayoutStep.DETAILS -> when {
                accountName.isBlank() -> "Enter the account holder's name"
                accountNumber.isBlank() -> "Enter your account number"
                else -> null
            }
        }

        /** Checks the whole form, including the account limit. */
        val canSubmit: Boolean
            get() = when {
                // The limit is tested first, so a full list hides any field message; the when
                // yields the first failing message, and canSubmit is true only when none fails and
                // isSubmitting is false.
                accounts.size >= maxAccounts -> "You have saved the maximum number of accounts"
                kind == null -> "Choose a mobile wallet or a bank"
                selectedChannel == null -> "Choose where your money should go"
                accountName.isBlank() -> "Enter the account holder's name"
                accountNumber.isBlank() -> "Enter your account number"
                else -> null
            } == null && !isSubmitting
    }
}
