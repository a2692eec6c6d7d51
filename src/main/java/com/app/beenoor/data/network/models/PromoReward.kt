package com.app.beenoor.data.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/**
 * Reward details
 *
 * @property amount The reward amount
 * @property creatorName Serialized as "creator_name"
 */
@JsonClass(generateAdapter = true)
public data class PromoReward(
  public val amount: BigDecimal = BigDecimal.ZERO,
  public val band: String = "",
  public val tier: String = "",
  @Json(name = "creator_name")
  public val creatorName: String = "",
  public val wallet: String = "",
)
