/*
 * Holds a success flag plus an optional payload read from the JSON key data.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DepositMethodsResponse(
    val success: Boolean = false,
    @Json(name = "data") val dataOrNull: DepositMethodsData? = null
) {
    /**
     * Builds a fresh default instance on every read while dataOrNull is null.
     */
    val data: DepositMethodsData
        get() = dataOrNull ?: DepositMethodsData()
}
