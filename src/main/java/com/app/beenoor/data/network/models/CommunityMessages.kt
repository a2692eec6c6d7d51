/*
 * Models a message listing: optional channel, me object, messages and removed strings, plus
 * has_more mapped to hasMore with a default of false.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommunityMessages(
    val channel: CommunityChannel? = null,
    val me: CommunityMe? = null,
    val messages: List<CommunityMessage>? = null,
    @Json(name = "has_more")
    val hasMore: Boolean = false,
    val removed: List<String>? = null,
)
