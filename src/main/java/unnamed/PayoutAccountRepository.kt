package unnamed

import com.app.beenoor.data.network.models.CreatePayoutAccountRequest
import com.app.beenoor.data.network.models.PayoutAccountResponse
import com.app.beenoor.data.network.models.PayoutAccountsResponse

/** The saved payout accounts. */
class PayoutAccountRepository(val api: PayoutAccountApi) {
    suspend fun getAccounts(): PayoutAccountsResponse = api.getPayoutAccounts()

    /** Adds an account; the server makes the first one the default. */
    suspend fun createAccount(channel: String, accountName: String, accountNumber: String): PayoutAccountResponse =
        api.createPayoutAccount(CreatePayoutAccountRequest(channel, accountName.trim(), accountNumber.trim(), false))
}
