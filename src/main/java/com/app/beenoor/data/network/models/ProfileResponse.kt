/*
 * Holds a profile reply's success flag and data; the data getter substitutes a no-argument
 * ProfileData when data is null.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileResponse(
    val success: Boolean = false,
    @Json(name = "data") val dataOrNull: ProfileData? = null
) {
    val data: ProfileData
        get() = dataOrNull ?: ProfileData()
}
