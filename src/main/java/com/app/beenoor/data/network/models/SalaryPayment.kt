/*
 * Single salary payment record in which every field has a default, so an object can still be built
 * when any key is missing; amounts use BigDecimal.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class SalaryPayment(
    val id: String = "",
    val week: String? = null,
    val amount: BigDecimal = BigDecimal.ZERO,
    @Json(name = "team_investment") val teamInvestment: BigDecimal = BigDecimal.ZERO,
    @Json(name = "paid_at") val paidAt: String? = null
)
