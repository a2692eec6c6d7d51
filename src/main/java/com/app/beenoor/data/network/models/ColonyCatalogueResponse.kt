package com.app.beenoor.data.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ColonyCatalogueResponse(
    val success: Boolean = false,
    @Json(name = "data") val dataOrNull: ColonyCatalogueData? = null
) {
    // Falls back to an empty catalogue when the response carries no data
    val data: ColonyCatalogueData
        get() = dataOrNull ?: ColonyCatalogueData()
}
