package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonClass

/**
 * Response after redeeming a promo code
 */
@JsonClass(generateAdapter = true)
public data class PromoRedeemResponse(
  public val success: Boolean = false,
  public val message: String? = null,
  public val `data`: PromoReward? = null,
)
