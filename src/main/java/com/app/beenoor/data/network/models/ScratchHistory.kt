/*
 * Holds a list of ScratchHistoryItem entries and a total_won amount, defaulting to an empty list
 * and zero.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class ScratchHistory(
    val cards: List<ScratchHistoryItem> = emptyList(),
    @Json(name = "total_won") val totalWon: BigDecimal = BigDecimal.ZERO,
)
