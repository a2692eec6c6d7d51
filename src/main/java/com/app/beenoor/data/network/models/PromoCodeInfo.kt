package com.app.beenoor.data.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/**
 * Detail of a single promo code.
 */
@JsonClass(generateAdapter = true)
data class PromoCodeInfo(
    val code: String = "",
    @Json(name = "valid_on") val validOn: String = "",
    @Json(name = "expires_at") val expiresAt: String? = null,
    @Json(name = "redemption_count") val redemptionCount: Int = 0,
    @Json(name = "total_rewarded") val totalRewarded: BigDecimal = BigDecimal.ZERO
)
