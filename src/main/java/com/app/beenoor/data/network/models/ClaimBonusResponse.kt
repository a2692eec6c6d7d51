/*
 * Wraps a bonus claim reply: a success flag, message text and an optional ClaimBonusData payload.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClaimBonusResponse(
    val success: Boolean = false,
    val message: String = "",
    val data: ClaimBonusData? = null
)
