/*
 * Pagination metadata read from snake_case keys; every field has a default, so any key may be
 * absent from the JSON.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransactionMeta(
  @Json(name = "has_more") val hasMore: Boolean = false,
  @Json(name = "current_page") val currentPage: Int = 1,
  @Json(name = "last_page") val lastPage: Int = 1,
  @Json(name = "per_page") val perPage: Int = 0,
  val from: Int? = null,
  val to: Int? = null,
  val total: Int = 0,
)
