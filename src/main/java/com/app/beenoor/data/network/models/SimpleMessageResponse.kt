/*
 * Reply carrying a success flag, false by default, and optional message text.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SimpleMessageResponse(
    val success: Boolean = false,
    val message: String? = null,
)
