/*
 * Leaderboard entry holding a username, a use count and an earned amount, defaulting to empty,
 * zero and zero.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class PromoLeader(
  val username: String = "",
  val uses: Int = 0,
  val earned: BigDecimal = BigDecimal.ZERO,
)
