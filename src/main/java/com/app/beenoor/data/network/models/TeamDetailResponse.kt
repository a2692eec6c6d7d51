/*
 * Wraps an optional TeamDetailData with a success flag, both defaulted.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TeamDetailResponse(
    val success: Boolean = false,
    val data: TeamDetailData? = null
)
