/*
 * Groups an enabled flag, a CommunityMe value and the channel list, each with a default when its
 * key is absent.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommunityChannels(
    val enabled: Boolean = false,
    val me: CommunityMe? = null,
    val channels: List<CommunityChannel>? = null
)
