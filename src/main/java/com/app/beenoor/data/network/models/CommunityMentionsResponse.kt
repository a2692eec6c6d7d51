package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonClass

/**
 * Response wrapper for community mentions.
 */
@JsonClass(generateAdapter = true)
data class CommunityMentionsResponse(
  val success: Boolean = false,
  val message: String? = null,
  val data: CommunityMentions? = null,
)
