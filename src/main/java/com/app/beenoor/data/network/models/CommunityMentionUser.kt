package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonClass

/**
 * Represents a user referenced in a mention.
 */
@JsonClass(generateAdapter = true)
data class CommunityMentionUser(
  val name: String? = null,
  val username: String? = null,
)
