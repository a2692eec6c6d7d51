/*
 * Button settings with buttons_enabled mapped to buttonsEnabled; absent keys take false, an empty
 * list or CommunityPopup().
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommunityConfig(
    @Json(name = "buttons_enabled") val buttonsEnabled: Boolean = false,
    val buttons: List<CommunityButton> = emptyList(),
    val popup: CommunityPopup = CommunityPopup(),
)
