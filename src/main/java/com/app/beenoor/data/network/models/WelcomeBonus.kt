/*
 * Welcome bonus state: a claimable flag, an amount and a blocked_by_device flag, each with a
 * default.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class WelcomeBonus(
    val claimable: Boolean = false,
    val amount: BigDecimal = BigDecimal.ZERO,
    @Json(name = "blocked_by_device") val blockedByDevice: Boolean = false
)
