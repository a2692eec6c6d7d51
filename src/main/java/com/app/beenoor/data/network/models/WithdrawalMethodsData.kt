/*
 * Holds the withdrawal settings decoded from a server response: an on/off switch, an optional
 * freeze and block, amount limits, a fee rule, the available balance, the channels and the saved
 * payout accounts.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/**
 * Every property has a default value, so the generated adapter can build an instance from JSON
 * that is missing any key.
 */
@JsonClass(generateAdapter = true)
data class WithdrawalMethodsData(
    @Json(name = "withdrawals_enabled") val withdrawalsEnabled: Boolean = true,
    val freeze: WalletFreeze? = null,
    @Json(name = "colony_block") val colonyBlock: String? = null,
    @Json(name = "currency_symbol") val currencySymbol: String = "Rs.",
    @Json(name = "min_amount") val minAmount: BigDecimal = BigDecimal.ZERO,
    @Json(name = "max_amount") val maxAmount: BigDecimal? = null,
    @Json(name = "daily_limit") val dailyLimit: BigDecimal? = null,
    @Json(name = "fee_type") val feeType: String = "percentage",
    @Json(name = "fee_value") val feeValue: Double = 0.0,
    val available: BigDecimal = BigDecimal.ZERO,
    val channels: List<WithdrawalChannel> = emptyList(),
    @Json(name = "payout_accounts") val payoutAccounts: List<PayoutAccount> = emptyList()
)
