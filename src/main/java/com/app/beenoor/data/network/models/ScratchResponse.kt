/*
 * Wraps a scratch result: a success flag, an optional message and an optional prize.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScratchResponse(
    val success: Boolean = false,
    val message: String? = null,
    val data: ScratchPrize? = null,
)
