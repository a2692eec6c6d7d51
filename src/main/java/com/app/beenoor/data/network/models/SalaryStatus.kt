package com.app.beenoor.data.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/**
 * Salary status data model
 */

@JsonClass(generateAdapter = true)
data class SalaryStatus(
    /** Whether the salary program is enabled */
    val enabled: Boolean = false,
    /** User's team investment */
    @Json(name = "team_investment")
    val teamInvestment: BigDecimal = BigDecimal.ZERO,
    /** Whether user is currently eligible for salary */
    val eligible: Boolean = false,
    /** Whether the user is required to have their own colony to be eligible */
    @Json(name = "requires_own_colony")
    val requiresOwnColony: Boolean = true,
    /** Reason why the user is not eligible for salary */
    @Json(name = "eligibility_reason")
    val eligibilityReason: String? = null,
    /** Current active tier */
    @Json(name = "current_tier")
    val currentTier: SalaryTier? = null,
    /** Next tier to achieve */
    @Json(name = "next_tier")
    val nextTier: SalaryTier? = null,
    /** Progress to next tier */
    val progress: Float = 0f,
    /** Next payday */
    @Json(name = "next_payday")
    val nextPayday: String? = null,
    /** All available salary tiers */
    val tiers: List<SalaryTier>? = null,
    /** Payment history */
    val history: List<SalaryPayment>? = null,
    /** Total salary earned */
    @Json(name = "total_earned")
    val totalEarned: BigDecimal = BigDecimal.ZERO,
)
