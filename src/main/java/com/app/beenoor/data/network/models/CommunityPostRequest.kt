/*
 * Request body for a community post, serialized by Moshi; replyTo becomes the "reply_to" key.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommunityPostRequest(
    val body: String,
    @Json(name = "reply_to") val replyTo: String? = null,
)
