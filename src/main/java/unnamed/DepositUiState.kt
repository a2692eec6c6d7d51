/*
 * Models the deposit screen as one of four states: idle, loaded content, a load error, or deposits
 * turned off.
 */
package unnamed

import com.app.beenoor.data.network.models.DepositItem
import com.app.beenoor.data.network.models.DepositMethod

sealed class DepositUiState {
    object Idle : DepositUiState()

    /**
     * Carries the loaded methods plus every per-form flag. The defaults describe a fresh form with
     * nothing selected, no error and deposits enabled.
     */
    data class Content(
        val methods: List<DepositMethod>,
        val selectedMethod: DepositMethod? = null,
        val currencySymbol: String = "Rs.",
        val depositsEnabled: Boolean = true,
        val isSubmitting: Boolean = false,
        val error: String? = null,
        val successMessage: String? = null,
        val createdDeposit: DepositItem? = null,
        val paymentUrl: String? = null,
        val isCheckingPayment: Boolean = false,
        val proofSubmitted: Boolean = false
    ) : DepositUiState()

    data class Error(val message: String) : DepositUiState()

    /** Deposits can't be made now; title and message say why. */
    data class Disabled(val title: String, val message: String) : DepositUiState()
}
