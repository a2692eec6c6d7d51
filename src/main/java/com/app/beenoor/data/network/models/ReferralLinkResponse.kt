package com.app.beenoor.data.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A missing "success" reads as false; "data" may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class ReferralLinkResponse(
    val success: Boolean = false,
    @Json(name = "data")
    val dataOrNull: ReferralLinkData? = null,
) {
    // Falls back to an all-defaults instance when the body carries no "data".
    val data: ReferralLinkData
        get() = dataOrNull ?: ReferralLinkData()
}
