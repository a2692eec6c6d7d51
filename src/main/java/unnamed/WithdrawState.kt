/*
 * Withdraw screen states: loading, an error, or Content, which keeps the amount text exactly as
 * typed and derives every other value from it and the fetched info each time it is read. Blank or
 * unparsable text counts as zero in the displays and gives a zero fee. validationError runs its
 * checks in a fixed order and reports only the first one that fails.
 */
package unnamed

import com.app.beenoor.data.network.models.PayoutAccount
import com.app.beenoor.data.network.models.WithdrawalMethodsData
import java.math.BigDecimal
import java.math.RoundingMode

sealed class WithdrawState {
    object WithdrawLoading : WithdrawState()
    data class Content(
        val info: WithdrawalMethodsData,
        val selectedAccountId: String? = null,
        val amount: String = "",
        val isSubmitting: Boolean = false,
        val error: String? = null,
        val successMessage: String? = null,
    ) : WithdrawState() {
        /**
         * Null when no id is chosen or when the id matches no saved account.
         */
        val selectedAccount: PayoutAccount?
            get() = info.payoutAccounts.find { it.id == selectedAccountId }

        private val requestedOrZero: BigDecimal get() = amount.toBigDecimalOrNull() ?: BigDecimal.ZERO

        /** The amount taken from the balance, and what is left of it, as the summary shows them. */
        val bcoinDeductionDisplay: String get() = requestedOrZero.setScale(2, RoundingMode.HALF_UP).toPlainString()
        /**
         * This can go negative; for example, 10.00 available with an amount of 12.5 shows -2.50.
         */
        val remainingBalanceDisplay: String
            get() = info.available.subtract(requestedOrZero).setScale(2, RoundingMode.HALF_UP).toPlainString()

        // Fee for the entered amount: fixed, or a percentage of it; rounded to two decimals.
        val fee: BigDecimal
            get() {
                val requested = amount.toBigDecimalOrNull() ?: return BigDecimal.ZERO
                // A zero or negative fee value means no fee, whatever the fee type is.
                if (info.feeValue <= 0.0) return BigDecimal.ZERO
                // Any type other than a case-insensitive "fixed" is taken as a percentage: an
                // amount of 250 at 1.5 gives 375.0 / 100 = 3.75. Dividing by 100 always
                // terminates, so the unscaled divide cannot throw.
                val rawFee = when (info.feeType.lowercase()) {
                    "fixed" -> BigDecimal.valueOf(info.feeValue)
                    else -> requested
                        .multiply(BigDecimal.valueOf(info.feeValue))
                        .divide(BigDecimal(100))
                }
                return rawFee.setScale(2, RoundingMode.HALF_UP)
            }

        // First problem with the request, or null if it can be sent.
        val validationError: String?
            get() = when {
                info.freeze != null -> "Withdrawals are paused on your account"
                info.colonyBlock != null -> "An active colony is needed to withdraw"
                !info.withdrawalsEnabled -> "Withdrawals are temporarily unavailable"
                info.payoutAccounts.isEmpty() -> "Add a payout account first"
                info.payoutAccounts.none { it.isAvailable } ->
                    "None of your saved methods is available right now"
                selectedAccount == null -> "Choose where to send your money"
                // signum != 1 catches unparsable text (null), zero and negative amounts.
                amount.toBigDecimalOrNull()?.signum() != 1 -> "Enter an amount"
                else -> {
                    // This is non-null here because the previous branch already rejected
                    // unparsable text.
                    val requested = amount.toBigDecimalOrNull()!!
                    when {
                        requested < info.minAmount ->
                            "Minimum withdrawal is ${info.currencySymbol} ${info.minAmount.toPlainString()}"
                        // A null or non-positive maxAmount means there is no upper limit.
                        info.maxAmount != null && info.maxAmount.signum() > 0 &&
                            requested > info.maxAmount ->
                            "Maximum withdrawal is ${info.currencySymbol} ${info.maxAmount.toPlainString()}"
                        // Only the bare amount is compared with the balance; the fee is not added
                        // to it.
                        requested > info.available ->
                            "You have ${info.currencySymbol} ${info.available.toPlainString()} available"
                        else -> null
                    }
                }
            }
    }

    data class Error(val message: String) : WithdrawState()
}
