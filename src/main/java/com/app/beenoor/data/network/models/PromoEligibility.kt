/*
 * Holds a promotion eligibility result: an eligible flag plus current, required and still-needed
 * figures for investment and for members.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/**
 * Every property has a default, so any key may be missing from the JSON; snake_case keys map onto
 * camelCase properties.
 */
@JsonClass(generateAdapter = true)
data class PromoEligibility(
    val eligible: Boolean = false,
    val investment: BigDecimal = BigDecimal.ZERO,
    @param:Json(name = "investment_required") val investmentRequired: BigDecimal = BigDecimal.ZERO,
    @param:Json(name = "investment_needed") val investmentNeeded: BigDecimal = BigDecimal.ZERO,
    val members: Int = 0,
    @param:Json(name = "members_required") val membersRequired: Int = 0,
    @param:Json(name = "members_needed") val membersNeeded: Int = 0,
)
