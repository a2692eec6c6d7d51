/*
 * Describes one scratch prize for Moshi decoding; absent JSON keys fall back to the declared
 * defaults.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/**
 * The generated adapter reads the JSON key source_label into sourceLabel.
 */
@JsonClass(generateAdapter = true)
data class ScratchPrize(
    val uuid: String = "",
    val amount: BigDecimal = BigDecimal.ZERO,
    val band: String = "",
    val tier: String = "",
    val source: String = "",
    @Json(name = "source_label") val sourceLabel: String = "",
    val wallet: String = "",
)
