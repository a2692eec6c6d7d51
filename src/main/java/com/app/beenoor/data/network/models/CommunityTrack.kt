/*
 * Moshi-parsed track data; missing keys take the defaults below, so durationMs reads 0 when
 * "duration_ms" is absent.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommunityTrack(
    val id: String = "",
    val title: String? = null,
    val artist: String? = null,
    val url: String? = null,
    @Json(name = "duration_ms") val durationMs: Long = 0,
)
