/*
 * Reply envelope whose three fields all default, so any key may be absent.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommunityMusicResponse(
 val success: Boolean = false,
 val message: String? = null,
 val data: CommunityMusic? = null,
)
