/*
 * Per-level summary of member counts, money amounts and rates, with snake_case JSON names mapped
 * by @Json. Money values use BigDecimal and rates use Double. Every field has a zero default, so
 * absent keys decode to zero.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class LevelSummary(
    val level: Int = 0,
    val members: Int = 0,
    @Json(name = "active_members") val activeMembers: Int = 0,
    val investment: BigDecimal = BigDecimal.ZERO,
    val earnings: BigDecimal = BigDecimal.ZERO,
    @Json(name = "activation_earnings") val activationEarnings: BigDecimal = BigDecimal.ZERO,
    @Json(name = "commission_earnings") val commissionEarnings: BigDecimal = BigDecimal.ZERO,
    @Json(name = "bonus_per_activation") val bonusPerActivation: BigDecimal = BigDecimal.ZERO,
    @Json(name = "commission_rate") val commissionRate: Double = 0.0,
    @Json(name = "daily_profit_rate") val dailyProfitRate: Double = 0.0,
)
