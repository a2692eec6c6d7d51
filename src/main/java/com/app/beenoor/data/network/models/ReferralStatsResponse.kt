/*
 * Holds a success flag and optional stats; data returns them, or a new default ReferralStatsData
 * on every read when absent.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReferralStatsResponse(
    val success: Boolean = false,
    @Json(name = "data") val dataOrNull: ReferralStatsData? = null
) {
    val data: ReferralStatsData
        get() = dataOrNull ?: ReferralStatsData()
}
