package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonClass

/**
 * Request to redeem a promo code
 */
@JsonClass(generateAdapter = true)
public data class PromoRedeemRequest(
  public val code: String,
)
