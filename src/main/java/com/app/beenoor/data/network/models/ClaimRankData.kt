/*
 * Holds a rank claim's reward and tier, defaulting to zero and empty.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class ClaimRankData(
    val reward: BigDecimal = BigDecimal.ZERO,
    val tier: String = ""
)
