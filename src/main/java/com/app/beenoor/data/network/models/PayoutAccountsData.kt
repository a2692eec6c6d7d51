/*
 * Holds the payout account list, with an account cap that defaults to 5.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayoutAccountsData(
    val accounts: List<PayoutAccount> = emptyList(),
    @Json(name = "max_accounts") val maxAccounts: Int = 5,
)
