/*
 * A success flag and a list of history entries, both with defaults.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ColonyHistoryResponse(
    val success: Boolean = false,
    val data: List<ColonyHistoryItem> = emptyList(),
)
