/*
 * Holds one withdrawal record decoded by Moshi, with @Json mapping snake_case JSON keys to
 * camelCase properties. Money values are BigDecimal, and timestamps stay as unparsed strings.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/**
 * A key missing from the JSON falls back to the default here, such as zero for amount, fee and
 * netAmount. An explicit null is accepted only for the nullable properties.
 */
@JsonClass(generateAdapter = true)
data class WithdrawalItem(
    val id: String = "",
    @Json(name = "reference_code") val referenceCode: String? = null,
    val amount: BigDecimal = BigDecimal.ZERO,
    val fee: BigDecimal = BigDecimal.ZERO,
    @Json(name = "net_amount") val netAmount: BigDecimal = BigDecimal.ZERO,
    val method: String? = null,
    @Json(name = "method_label") val methodLabel: String? = null,
    @Json(name = "account_name") val accountName: String? = null,
    @Json(name = "account_number") val accountNumber: String? = null,
    @Json(name = "bank_name") val bankName: String? = null,
    val channel: String? = null,
    @Json(name = "channel_label") val channelLabel: String? = null,
    val status: String? = null,
    @Json(name = "status_label") val statusLabel: String = "",
    @Json(name = "rejection_reason") val rejectionReason: String? = null,
    @Json(name = "can_cancel") val canCancel: Boolean = false,
    @Json(name = "admin_note") val adminNote: String? = null,
    @Json(name = "created_at") val createdAt: String? = null,
    @Json(name = "processed_at") val processedAt: String? = null,
)
