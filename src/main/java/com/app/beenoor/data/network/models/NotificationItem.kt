/*
 * Describes one notification as Moshi maps it; every property has a default, so keys missing from
 * the JSON take those values.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationItem(
    val id: String = "",
    val type: String = "",
    val icon: String = "",
    val title: String = "",
    val body: String = "",
    val data: Map<String, Any>? = null,
    @Json(name = "is_read") val isRead: Boolean = false,
    @Json(name = "created_at") val createdAt: String? = null
)
