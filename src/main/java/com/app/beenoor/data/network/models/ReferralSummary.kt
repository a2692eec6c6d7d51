/*
 * Referral summary from the API: optional code and link, three invite counts defaulting to 0, and
 * earnings defaulting to BigDecimal.ZERO, with snake_case keys.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class ReferralSummary(
    val code: String? = null,
    val link: String? = null,
    @Json(name = "total_invites") val totalInvites: Int = 0,
    @Json(name = "successful_invites") val successfulInvites: Int = 0,
    @Json(name = "pending_invites") val pendingInvites: Int = 0,
    @Json(name = "total_earnings") val totalEarnings: BigDecimal = BigDecimal.ZERO
)
