/*
 * One colony history entry decoded from JSON, with snake_case keys mapped to camelCase properties
 * by their @Json names.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property has a default, so objects that lack some keys still decode.
 */
@JsonClass(generateAdapter = true)
data class ColonyHistoryItem(
    val id: String = "",
    @Json(name = "colony_code") val colonyCode: String? = null,
    @Json(name = "cycle_number") val cycleNumber: Int = 0,
    val amount: java.math.BigDecimal = java.math.BigDecimal.ZERO,
    val rate: Double? = null,
    val status: String? = null,
    @Json(name = "due_at") val dueAt: String? = null,
    @Json(name = "processed_at") val processedAt: String? = null,
)
