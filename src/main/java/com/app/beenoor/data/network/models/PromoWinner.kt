/*
 * Moshi model of one promo winner; missing JSON keys fall back to defaults.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class PromoWinner(
    val username: String = "",
    val amount: BigDecimal = BigDecimal.ZERO,
    val tier: String = "",
)
