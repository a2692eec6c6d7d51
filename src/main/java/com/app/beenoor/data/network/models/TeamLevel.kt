/*
 * Describes one team level as counts and BigDecimal amounts, with @Json mapping three snake_case
 * keys; each property defaults to zero when its key is missing.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class TeamLevel(
    val level: Int = 0,
    val members: Int = 0,
    @Json(name = "active_members") val activeMembers: Int = 0,
    val investment: BigDecimal = BigDecimal.ZERO,
    val earnings: BigDecimal = BigDecimal.ZERO,
    @Json(name = "activation_earnings") val activationEarnings: BigDecimal = BigDecimal.ZERO,
    @Json(name = "commission_earnings") val commissionEarnings: BigDecimal = BigDecimal.ZERO
)
