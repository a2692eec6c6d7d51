/*
 * Top-level reply to creating a deposit; the getters reach into the optional data object.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateDepositResponse(
    val success: Boolean = false,
    val message: String? = null,
    @Json(name = "data") val dataOrNull: CreateDepositData? = null
) {
    val deposit: DepositItem? get() = dataOrNull?.deposit
    /**
     * Falls back to the deposit's own paymentUrl when data carries none.
     */
    val paymentUrl: String? get() = dataOrNull?.paymentUrl ?: dataOrNull?.deposit?.paymentUrl
}
