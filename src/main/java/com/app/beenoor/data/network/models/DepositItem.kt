/*
 * Describes one deposit record read from JSON, mapping snake_case keys to camelCase properties and
 * filling absent fields with defaults.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/**
 * When a key is missing, the adapter uses the defaults: amount becomes BigDecimal.ZERO, id and
 * status_label become empty strings, is_automatic becomes false, and every other field stays null.
 */
@JsonClass(generateAdapter = true)
data class DepositItem(
    val id: String = "",
    @Json(name = "reference_code") val referenceCode: String? = null,
    val amount: BigDecimal = BigDecimal.ZERO,
    val method: String? = null,
    @Json(name = "method_label") val methodLabel: String? = null,
    @Json(name = "account_name") val accountName: String? = null,
    @Json(name = "account_number") val accountNumber: String? = null,
    @Json(name = "bank_name") val bankName: String? = null,
    val status: String? = null,
    @Json(name = "status_label") val statusLabel: String = "",
    @Json(name = "payment_reference") val paymentReference: String? = null,
    @Json(name = "admin_note") val adminNote: String? = null,
    @Json(name = "expires_at") val expiresAt: String? = null,
    @Json(name = "created_at") val createdAt: String? = null,
    @Json(name = "payment_url") val paymentUrl: String? = null,
    @Json(name = "is_automatic") val isAutomatic: Boolean = false,
)
