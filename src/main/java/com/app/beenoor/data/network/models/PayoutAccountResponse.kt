/*
 * Top-level response: a success flag plus an optional wrapped payout account.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayoutAccountResponse(
    val success: Boolean = false,
    val data: PayoutAccountEnvelope? = null
)
