/*
 * Wraps the deposit calls of DepositApi: fetching one deposit, listing payment methods, creating a
 * deposit and uploading proof as multipart form parts. createDeposit reuses an idempotency key
 * from LocalStorage, named from the account id and the truncated amount, and clears it on success
 * or on DUPLICATE_REQUEST. Failures in creation and proof upload go through
 * ApiErrors.toApiException, which rethrows the mapped error or else the original.
 */
package unnamed

import com.app.beenoor.data.network.models.DepositItem
import com.app.beenoor.data.network.models.DepositMethodsData
import com.app.beenoor.data.network.models.DepositRequest
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

@Singleton
class FinancialRepository @Inject constructor(
    val api: DepositApi,
    private val store: LocalStorage
) {

    /**
     * Both fields are null when the server reports a duplicate request.
     */
    data class DepositOutcome(val deposit: DepositItem?, val paymentUrl: String?)

    /**
     * Any failure other than cancellation, network errors included, becomes null.
     */
    suspend fun getDeposit(depositId: String): DepositItem? = runCancellable {
        api.getDeposit(depositId).data
    }.getOrNull()

    suspend fun getPaymentMethods(): DepositMethodsData = api.getPaymentMethods().data

    suspend fun createDeposit(accountId: String, amount: BigDecimal): DepositOutcome {
        // The amount is cut to two decimals, so 10.129 and 10.12 both give "10.12" and share one
        // key.
        val idem = store.getIdempotencyKey("deposit_${accountId}_${amount.setScale(2, RoundingMode.DOWN).toPlainString()}")
        val req = DepositRequest(
            amount = amount.setScale(2, RoundingMode.DOWN).toPlainString(),
            method = accountId,
            idempotencyKey = idem
        )
        return try {
            val res = api.createDeposit(req)
            // When success is false the key stays stored, so a retry sends the same key.
            if (res.success) {
                store.clearIdempotencyKey("deposit_${accountId}_${amount.setScale(2, RoundingMode.DOWN).toPlainString()}")
            }
            DepositOutcome(res.deposit, res.paymentUrl)
        } catch (t: Throwable) {
            val mapped = ApiErrors.toApiException(t)
            // Only DUPLICATE_REQUEST is absorbed; a null mapping rethrows the original throwable.
            when (mapped?.code) {
                "DUPLICATE_REQUEST" -> {
                    // запрос уже отправлен, чистим ключ
                    store.clearIdempotencyKey("deposit_${accountId}_${amount.setScale(2, RoundingMode.DOWN).toPlainString()}")
                    DepositOutcome(null, null)
                }
                else -> throw mapped ?: t
            }
        }
    }

    suspend fun submitDepositProof(
        depositId: String,
        method: String,
        date: String,
        amount: String,
        file: ByteArray? = null,
        fileContentType: String = "image/jpeg"
    ): DepositItem? {
        val txt = "text/plain".toMediaTypeOrNull()
        val methodPart = RequestBody.create(txt, method)
        val datePart = RequestBody.create(txt, date)
        val amountPart = RequestBody.create(txt, amount)
        val proofPart = file?.let {
            // An unparsable content type leaves the body with a null media type instead of
            // failing.
            val type = runCatching { fileContentType.toMediaTypeOrNull() }.getOrNull()
            val body = RequestBody.create(type, it)
            // The file name stays "proof.jpg" whatever fileContentType is.
            MultipartBody.Part.createFormData("proof", "proof.jpg", body)
        }
        return try {
            val response = api.submitDepositProof(depositId, methodPart, datePart, amountPart, proofPart)
            response.data
        } catch (t: Throwable) {
            throw ApiErrors.toApiException(t) ?: t
        }
    }
}
