/*
 * Top-level promo history reply whose missing keys fall back to false, null and an empty list.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromoHistoryResponse(
  val success: Boolean = false,
  val message: String? = null,
  val data: List<PromoHistoryItem> = emptyList(),
)
