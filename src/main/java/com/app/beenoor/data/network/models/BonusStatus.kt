/*
 * Holds a login-bonus flag and two BigDecimal bonus amounts read from snake_case JSON keys, each
 * defaulting to false or zero when absent.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class BonusStatus(
    @Json(name = "login_bonus_awarded")
    val loginBonusAwarded: Boolean = false,
    @Json(name = "login_bonus_amount")
    val loginBonusAmount: BigDecimal = BigDecimal.ZERO,
    @Json(name = "referral_bonus_amount")
    val referralBonusAmount: BigDecimal = BigDecimal.ZERO
)
