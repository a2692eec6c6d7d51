/*
 * Describes one withdrawal option; every field has a default, so partial JSON still decodes, and
 * only logo may be null.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WithdrawalChannel(
    val code: String = "",
    val name: String = "",
    val method: String = "",
    @Json(name = "is_wallet") val isWallet: Boolean = false,
    @Json(name = "account_number_hint") val accountNumberHint: String = "",
    val logo: String? = null
)
