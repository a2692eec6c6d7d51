/*
 * Image reference whose url defaults to an empty string and focal point to center when absent.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DashboardImage(
    val url: String = "",
    @Json(name = "focal_point") val focalPoint: String = "center"
)
