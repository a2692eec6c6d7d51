/*
 * Immutable JSON model whose sourceLabel and scratchedAt read snake_case keys through @Json;
 * scratchedAt alone is nullable, and amount is a BigDecimal defaulting to zero.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class ScratchUsedCard(
    val uuid: String = "",
    val source: String = "",
    @Json(name = "source_label") val sourceLabel: String = "",
    val icon: String = "",
    val amount: BigDecimal = BigDecimal.ZERO,
    @Json(name = "scratched_at") val scratchedAt: String? = null
)
