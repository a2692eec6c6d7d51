package unnamed

import com.app.beenoor.data.network.models.WithdrawalByAccountRequest
import com.app.beenoor.data.network.models.WithdrawalItem
import com.app.beenoor.data.network.models.WithdrawalMethodsResponse
import java.math.BigDecimal
import java.math.RoundingMode

/** Withdrawal options, requests and their status. */
class WithdrawalRepository(
    val api: WithdrawalApi,
    private val store: LocalStorage,
) {
    suspend fun getWithdrawalMethods(): WithdrawalMethodsResponse = api.getWithdrawalMethods()

    /** Any failure other than cancellation, network errors included, becomes null. */
    suspend fun getWithdrawal(id: String): WithdrawalItem? = runCancellable { api.getWithdrawal(id).data }.getOrNull()

    /**
     * Requests [amount] (cut to two decimals) to the payout account [accountId]. A retry of the
     * same request reuses its idempotency key until one succeeds.
     */
    suspend fun createWithdrawal(accountId: String, amount: BigDecimal): WithdrawalItem? {
        val value = amount.setScale(2, RoundingMode.DOWN).toPlainString()
        val action = "withdrawal_${accountId}_$value"
        val response = api.createWithdrawal(WithdrawalByAccountRequest(accountId, value, store.getIdempotencyKey(action)))
        if (response.success) store.clearIdempotencyKey(action)
        return response.data?.withdrawal
    }
}
