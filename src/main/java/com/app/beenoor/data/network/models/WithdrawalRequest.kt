package com.app.beenoor.data.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// ── Request ───────────────────────────────────────────────────────────────────

@JsonClass(generateAdapter = true)
data class WithdrawalRequest(
    val channel:        String,
    val amount:         String,
    @Json(name = "account_name")   val accountName:    String,
    @Json(name = "account_number") val accountNumber:  String,
    @Json(name = "idempotency_key")val idempotencyKey: String
)
