package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonClass

/**
 * Container for mentioned users. The API returns a list of users in `users`.
 */
@JsonClass(generateAdapter = true)
data class CommunityMentions(
  val users: List<CommunityMentionUser>? = null,
)
