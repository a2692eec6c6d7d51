/*
 * Holds three lifetime money totals, each of which becomes BigDecimal.ZERO when its JSON name is
 * absent.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class LifetimeTotals(
    val deposited: BigDecimal = BigDecimal.ZERO,
    val earned: BigDecimal = BigDecimal.ZERO,
    val withdrawn: BigDecimal = BigDecimal.ZERO,
)
