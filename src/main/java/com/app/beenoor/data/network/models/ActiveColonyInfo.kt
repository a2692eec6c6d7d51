/*
 * Holds colony state read from JSON, with defaults for every field except none required.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActiveColonyInfo(
    @Json(name = "has_colony") val hasColony: Boolean = false,
    val current: ColonyDetails? = null,
    val all: List<ColonyDetails> = emptyList(),
    val price: java.math.BigDecimal = java.math.BigDecimal.ZERO,
    val count: Int = 0,
    @Json(name = "max_per_user") val maxPerUser: Int = 0,
    @Json(name = "purchase_enabled") val purchaseEnabled: Boolean = false,
    @Json(name = "total_profit") val totalProfit: java.math.BigDecimal = java.math.BigDecimal.ZERO
) {
    /**
     * Prefers the full list and falls back to the single current entry. For example, an empty all
     * with current set gives a one-element list, and with neither present it gives an empty list.
     */
    val colonies: List<ColonyDetails>
        get() = when {
            all.isNotEmpty() -> all
            current != null -> listOf(current)
            else -> emptyList()
        }
}
