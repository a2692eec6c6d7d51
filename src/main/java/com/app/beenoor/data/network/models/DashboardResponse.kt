/*
 * Models a network reply that holds a success flag and an optional dashboard payload.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DashboardResponse(
    val success: Boolean = false,
    @Json(name = "data") val dataOrNull: DashboardData? = null
) {
    /**
     * A missing payload gives a new default DashboardData on each access.
     */
    val data: DashboardData get() = dataOrNull ?: DashboardData()
}
