/*
 * Holds one scratch-card history entry; every field has a default, so the adapter can build an
 * instance even when keys are missing.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class ScratchHistoryItem(
    val uuid: String = "",
    val amount: BigDecimal = BigDecimal.ZERO,
    val source: String = "",
    @Json(name = "source_label") val sourceLabel: String = "",
    @Json(name = "scratched_at") val scratchedAt: String? = null,
)
