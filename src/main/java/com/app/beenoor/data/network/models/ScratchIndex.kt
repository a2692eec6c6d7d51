/*
 * Holds scratch-card state read from JSON: card, task and used-card lists, a reward range,
 * counters, an optional ad unit id and today's winnings.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/**
 * Each default is used when its key is missing from the JSON. An explicit null is rejected for
 * every property except adUnitId.
 */
@JsonClass(generateAdapter = true)
data class ScratchIndex(
    val enabled: Boolean = false,
    @Json(name = "pending_count") val pendingCount: Int = 0,
    val cards: List<ScratchCard> = emptyList(),
    @Json(name = "reward_range") val rewardRange: ScratchRange = ScratchRange(),
    @Json(name = "expiry_days") val expiryDays: Int = 1,
    @Json(name = "ad_unit_id") val adUnitId: String? = null,
    val tasks: List<ScratchTask> = emptyList(),
    @Json(name = "used_cards") val usedCards: List<ScratchUsedCard> = emptyList(),
    @Json(name = "won_today") val wonToday: BigDecimal = BigDecimal.ZERO
)
