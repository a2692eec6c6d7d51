/*
 * Pagination details for a referral list, read by Moshi from snake_case keys.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Missing keys default to a single page with nothing more to load.
 */
@JsonClass(generateAdapter = true)
data class ReferralListMeta(
    @Json(name = "current_page") val currentPage: Int = 1,
    @Json(name = "last_page") val lastPage: Int = 1,
    val total: Int = 0,
    val from: Int? = null,
    val to: Int? = null,
    @Json(name = "has_more") val hasMore: Boolean = false,
)
