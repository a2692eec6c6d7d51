/*
 * Moshi model of rank progress: the snake_case keys next_tier and claimable_count map through
 * @Json, and every property falls back to its default when its key is missing.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class RankLadder(
    val investment: BigDecimal = BigDecimal.ZERO,
    @param:Json(name = "next_tier")
    val nextTier: RankTierSummary? = null,
    val progress: Float = 0f,
    @param:Json(name = "claimable_count")
    val claimableCount: Int = 0,
    val tiers: List<RankTierRow> = emptyList(),
)
