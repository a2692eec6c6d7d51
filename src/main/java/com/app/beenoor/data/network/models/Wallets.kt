/*
 * Wallet balances as BigDecimal, each zero when absent, plus an optional currency and a
 * currency_symbol that defaults to Rs.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class Wallets(
    val total: BigDecimal = BigDecimal.ZERO,
    val main: BigDecimal = BigDecimal.ZERO,
    val profit: BigDecimal = BigDecimal.ZERO,
    val referral: BigDecimal = BigDecimal.ZERO,
    val currency: String? = null,
    @Json(name = "currency_symbol") val currencySymbol: String = "Rs."
)
