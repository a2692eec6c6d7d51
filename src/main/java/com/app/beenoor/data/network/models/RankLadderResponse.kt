/*
 * Top-level response wrapper holding a success flag and an optional rank ladder.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RankLadderResponse(
    val success: Boolean = false,
    val data: RankLadder? = null,
)
