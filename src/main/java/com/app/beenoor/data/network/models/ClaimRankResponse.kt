/*
 * Wraps a rank claim reply; unlike the bonus reply, its message may be null.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClaimRankResponse(
    val success: Boolean = false,
    val message: String? = null,
    val data: ClaimRankData? = null
)
