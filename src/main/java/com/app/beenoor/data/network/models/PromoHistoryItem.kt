/*
 * Holds one promotion history entry; missing keys give empty strings or zero, and only createdAt
 * is nullable, defaulting to null.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class PromoHistoryItem(
    val uuid: String = "",
    val amount: BigDecimal = BigDecimal.ZERO,
    val band: String = "",
    val tier: String = "",
    @param:Json(name = "creator_name") val creatorName: String = "",
    @param:Json(name = "redeemed_on") val redeemedOn: String = "",
    @param:Json(name = "created_at") val createdAt: String? = null,
)
