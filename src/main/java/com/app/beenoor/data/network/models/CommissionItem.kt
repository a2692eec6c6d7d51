/*
 * Holds one commission entry, with a default for every property so that any absent JSON key is
 * filled in.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/**
 * The JSON keys from_user, colony_price and paid_at map to camelCase properties; the other keys
 * use the property names.
 */
@JsonClass(generateAdapter = true)
data class CommissionItem(
    val id: String = "",
    val source: String? = null,
    @Json(name = "from_user") val fromUser: String = "",
    val level: Int = 0,
    val amount: BigDecimal = BigDecimal.ZERO,
    val rate: Double? = null,
    @Json(name = "colony_price") val colonyPrice: BigDecimal? = null,
    @Json(name = "paid_at") val paidAt: String? = null
)
