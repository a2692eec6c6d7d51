/*
 * Describes one payout account as it appears in JSON, mapping snake_case keys onto camelCase
 * properties; every property has a default, so any key missing from a payload takes the value
 * declared here, such as isAvailable true.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayoutAccount(
    val id: String = "",
    val channel: String? = null,
    @Json(name = "channel_label")
    val channelLabel: String = "",
    @Json(name = "is_wallet")
    val isWallet: Boolean = false,
    @Json(name = "account_name")
    val accountName: String = "",
    @Json(name = "account_number")
    val accountNumber: String = "",
    @Json(name = "is_default")
    val isDefault: Boolean = false,
    @Json(name = "is_available")
    val isAvailable: Boolean = true,
    val logo: String? = null,
    @Json(name = "created_at")
    val createdAt: String? = null
)
