/*
 * Holds the paging details sent with a notification list; keys missing from the JSON take the
 * defaults declared here, such as page 1.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationMeta(
    @Json(name = "has_more") val hasMore: Boolean = false,
    @Json(name = "current_page") val currentPage: Int = 1,
    @Json(name = "last_page") val lastPage: Int = 1,
    @Json(name = "per_page") val perPage: Int = 0,
    val from: Int? = null,
    val to: Int? = null,
    val total: Int = 0,
)
