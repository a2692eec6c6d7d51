/*
 * Describes one ladder tier with its threshold, reward, claim flags and progress; every property
 * has a default, and the JSON key claimed_at maps to claimedAt.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class RankTierRow(
    val tier: String = "",
    val label: String = "",
    val threshold: BigDecimal = BigDecimal.ZERO,
    val reward: BigDecimal = BigDecimal.ZERO,
    val reached: Boolean = false,
    val claimed: Boolean = false,
    val claimable: Boolean = false,
    val progress: Float = 0f,
    @Json(name = "claimed_at") val claimedAt: String? = null,
)
