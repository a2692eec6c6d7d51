/*
 * Holds a success flag and optional team data, both defaulting when absent.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TeamResponse(
    val success: Boolean = false,
    val data: TeamData? = null
)
