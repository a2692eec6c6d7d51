/*
 * Submits a deposit request and mirrors its progress in the view model's state: submitting first,
 * then a success, already-open or error state. Every write copies initialState, so changes made to
 * the state while the request runs are replaced.
 */
package unnamed

import com.app.beenoor.data.network.models.DepositMethod

import java.math.BigDecimal
import kotlin.coroutines.cancellation.CancellationException

class SubmitDepositSuspendLambda(
    private val viewModel: DepositViewModel,
    private val initialState: DepositUiState.Content,
    private val method: DepositMethod,
    private val amount: BigDecimal,
) {
    suspend operator fun invoke() {
        viewModel._state.value = initialState.copy(
            isSubmitting = true,
            error = null,
            successMessage = null,
        )

        try {
            val created = viewModel.repository.createDeposit(method.code, amount)
            // A missing deposit is reported through successMessage rather than error, with no
            // createdDeposit or paymentUrl set.
            if (created.deposit == null) {
                viewModel._state.value = initialState.copy(
                    isSubmitting = false,
                    successMessage = "That deposit is already open. Check your deposit history.",
                )
                return
            }
            val deposit = created.deposit
            val paymentUrl = created.paymentUrl
            // A payment URL selects the redirect message; without one the user is told to pay and
            // then upload proof.
            viewModel._state.value = initialState.copy(
                isSubmitting = false,
                successMessage = if (paymentUrl != null) {
                    "Continue to the payment page to complete your deposit."
                } else {
                    "Deposit request created. Send the payment, then upload your proof."
                },
                createdDeposit = deposit,
                paymentUrl = paymentUrl,
            )
        } catch (error: CancellationException) {
            // Rethrown so cancellation still propagates; the state is then left with isSubmitting
            // true.
            throw error
        } catch (error: Exception) {
            // Cancellation is rethrown above and does not land here. A blank or
            // missing message falls back to the generic text.
            viewModel._state.value = initialState.copy(
                isSubmitting = false,
                error = error.message?.takeIf { it.isNotBlank() }
                    ?: "Could not submit your deposit. Please try again.",
            )
        }
    }
}
