/*
 * Carries team totals under the same snake_case keys and defaults as TeamData.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/**
 * It differs from TeamData only in typing levels as LevelSummary entries instead of TeamLevel.
 */
@JsonClass(generateAdapter = true)
data class TeamDetailData(
    @Json(name = "total_members") val totalMembers: Int = 0,
    @Json(name = "active_members") val activeMembers: Int = 0,
    @Json(name = "total_investment") val totalInvestment: BigDecimal = BigDecimal.ZERO,
    @Json(name = "total_earnings") val totalEarnings: BigDecimal = BigDecimal.ZERO,
    @Json(name = "max_level") val maxLevel: Int = 0,
    val levels: List<LevelSummary> = emptyList()
)
