/*
 * Wraps a scratch-history reply: a success flag, an optional message and an optional history
 * payload.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScratchHistoryResponse(
    val success: Boolean = false,
    val message: String? = null,
    val data: ScratchHistory? = null,
)
