/*
 * Holds a payout account id, an amount and an idempotency key, all as strings, sent under
 * snake_case JSON names.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WithdrawalByAccountRequest(
    @Json(name = "payout_account_id") val payoutAccountId: String,
    val amount: String,
    @Json(name = "idempotency_key") val idempotencyKey: String
)
