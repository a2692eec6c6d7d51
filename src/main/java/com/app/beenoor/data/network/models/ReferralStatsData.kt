/*
 * Holds summary referral counts and total earnings read from JSON; each field defaults to zero
 * when its key is absent, and earnings use BigDecimal to avoid binary rounding.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class ReferralStatsData(
    @Json(name = "total_members") val totalMembers: Int = 0,
    @Json(name = "active_members") val activeMembers: Int = 0,
    @Json(name = "pending_members") val pendingMembers: Int = 0,
    @Json(name = "total_earnings") val totalEarnings: BigDecimal = BigDecimal.ZERO
)
