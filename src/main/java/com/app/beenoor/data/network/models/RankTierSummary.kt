/*
 * Tier summary with four fields whose defaults fill any key that a JSON object omits.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class RankTierSummary(
    val tier: String = "",
    val label: String = "",
    val threshold: BigDecimal = BigDecimal.ZERO,
    val reward: BigDecimal = BigDecimal.ZERO,
)
