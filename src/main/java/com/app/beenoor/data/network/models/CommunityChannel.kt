/*
 * Describes one community channel in JSON form, mapping each snake_case key to a property and
 * giving every property a default that applies when the key is absent.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every parameter has a default, so a partly filled JSON object can still build an instance
 * through the Kotlin defaults constructor.
 */
@JsonClass(generateAdapter = true)
data class CommunityChannel(
    val slug: String = "",
    val name: String = "",
    val description: String? = null,
    val icon: String? = null,
    @Json(name = "read_only") val readOnly: Boolean = false,
    @Json(name = "message_count") val messageCount: Int = 0,
    @Json(name = "last_message_at") val lastMessageAt: String? = null,
    @Json(name = "can_post") val canPost: Boolean = false,
    @Json(name = "blocked_reason") val blockedReason: String? = null,
    @Json(name = "needs_investment") val needsInvestment: Boolean = false,
    @Json(name = "socket_channel") val socketChannel: String? = null,
    @Json(name = "has_music") val hasMusic: Boolean = false
)
