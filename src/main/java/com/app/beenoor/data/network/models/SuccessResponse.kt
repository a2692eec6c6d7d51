/*
 * Holds a success flag and message, which default to false and empty text when absent from JSON.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuccessResponse(
    val success: Boolean = false,
    val message: String = ""
)
