/*
 * Holds a bonus claim result, defaulting to false and zero when fields are absent.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class ClaimBonusData(
    val claimed: Boolean = false,
    val amount: BigDecimal = BigDecimal.ZERO
)
