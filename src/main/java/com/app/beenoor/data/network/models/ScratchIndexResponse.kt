/*
 * Wraps a ScratchIndex payload with a success flag and optional message.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScratchIndexResponse(
    val success: Boolean = false,
    val message: String? = null,
    val data: ScratchIndex? = null
)
