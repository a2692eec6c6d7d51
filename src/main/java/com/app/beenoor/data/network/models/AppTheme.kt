package com.app.beenoor.data.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents the theme configuration for the app.
 */
@JsonClass(generateAdapter = true)
data class AppTheme(
    @Json(name = "primary_color")
    val primaryColor: String? = null,

    @Json(name = "secondary_color")
    val secondaryColor: String? = null,

    @Json(name = "accent_color")
    val accentColor: String? = null,

    @Json(name = "background_color")
    val backgroundColor: String? = null,

    @Json(name = "text_color")
    val textColor: String? = null
)
