/*
 * Deposit request body in which every field is required; idempotencyKey maps to idempotency_key.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DepositRequest(
    val amount: String,
    val method: String,
    @Json(name = "idempotency_key")
    val idempotencyKey: String
)
