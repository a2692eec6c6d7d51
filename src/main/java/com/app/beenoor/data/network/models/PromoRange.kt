/*
 * Pair of decimal bounds, min and max, each defaulting to BigDecimal.ZERO.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class PromoRange(
  val min: BigDecimal = BigDecimal.ZERO,
  val max: BigDecimal = BigDecimal.ZERO,
)
