/*
 * Referral code, link and share text, each mapped to a snake_case JSON key and defaulting to an
 * empty string.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReferralLinkData(
    @Json(name = "referral_code")
    val referralCode: String = "",
    @Json(name = "referral_link")
    val referralLink: String = "",
    @Json(name = "share_message")
    val shareMessage: String = "",
)
