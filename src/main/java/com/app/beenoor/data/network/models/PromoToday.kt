/*
 * Holds the server's daily promo state: flags for creating and redeeming codes, eligibility, the
 * user's own code, the reward range, lists of winners and leaders, and an ad unit id, with
 * snake_case JSON keys mapped by Moshi annotations.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every parameter has a default, so any key may be absent from the JSON.
 */
@JsonClass(generateAdapter = true)
data class PromoToday(
    val enabled: Boolean = false,

    @param:Json(name = "can_create")
    val canCreate: Boolean = false,

    @param:Json(name = "can_redeem")
    val canRedeem: Boolean = false,

    @param:Json(name = "has_redeemed_today")
    val hasRedeemedToday: Boolean = false,

    val eligibility: PromoEligibility = PromoEligibility(),

    @param:Json(name = "my_code")
    val myCode: PromoCodeInfo? = null,

    @param:Json(name = "reward_range")
    val rewardRange: PromoRange = PromoRange(),

    @param:Json(name = "todays_winners")
    val todaysWinners: List<PromoWinner> = emptyList(),

    @param:Json(name = "top_leaders")
    val topLeaders: List<PromoLeader> = emptyList(),

    // Optional ad unit id; null when the server sends none.
    @param:Json(name = "ad_unit_id")
    val adUnitId: String? = null,
)
