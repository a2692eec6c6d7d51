/*
 * Payout account creation body. All four fields are required, so the adapter rejects JSON that
 * omits any of them or sets one to null.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreatePayoutAccountRequest(
    val channel: String,
    @Json(name = "account_name") val accountName: String,
    @Json(name = "account_number") val accountNumber: String,
    @Json(name = "is_default") val isDefault: Boolean
)
