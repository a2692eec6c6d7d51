package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonClass

// ── Response ─────────────────────────────────────────────────────────────────

@JsonClass(generateAdapter = true)
data class NotificationListResponse(
    val success: Boolean = false,
    val data: List<NotificationItem> = emptyList(),
    val meta: NotificationMeta? = null
)
