/*
 * Moshi-parsed quote of a replied-to post; any missing JSON key falls back to the default shown.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommunityReplyQuote(
    val id: String = "",
    @Json(name = "sender_name") val senderName: String? = null,
    val body: String? = null,
    val unavailable: Boolean = false,
)
