/*
 * Carries an optional deposit and payment URL, read from the JSON keys deposit and payment_url.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateDepositData(
    val deposit: DepositItem? = null,
    @Json(name = "payment_url") val paymentUrl: String? = null
)
