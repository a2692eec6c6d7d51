/*
 * Reply envelope for community channels; missing keys become false or null.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommunityChannelsResponse(
    val success: Boolean = false,
    val message: String? = null,
    val data: CommunityChannels? = null,
)
