/*
 * Popup settings whose missing JSON keys fall back to disabled, empty text and cooldownMinutes of
 * 5.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommunityPopup(
    val enabled: Boolean = false,
    val title: String = "",
    val body: String = "",
    @Json(name = "cooldown_minutes") val cooldownMinutes: Int = 5,
)
