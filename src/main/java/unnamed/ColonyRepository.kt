package unnamed

import com.app.beenoor.data.network.models.PurchaseRequest
import com.app.beenoor.data.network.models.SimpleMessageResponse

/** The colony catalogue and purchase. */
class ColonyRepository(
    val api: ColonyService,
    private val store: LocalStorage,
) {
    /**
     * Buys [productId]; [amount] is the chosen price for a product with a price range. A retry
     * of the same purchase reuses its idempotency key until one succeeds.
     */
    suspend fun purchase(productId: String, amount: String? = null): SimpleMessageResponse {
        val action = "colony_${productId}_${amount.orEmpty()}"
        val response = api.purchase(PurchaseRequest(productId, store.getIdempotencyKey(action), amount))
        if (response.success) store.clearIdempotencyKey(action)
        return response
    }
}
