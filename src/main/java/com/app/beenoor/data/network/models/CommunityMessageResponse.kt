/*
 * Holds the success flag, optional message and optional CommunityMessage of one message response.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommunityMessageResponse(
    val success: Boolean = false,
    val message: String? = null,
    val data: CommunityMessage? = null,
)
