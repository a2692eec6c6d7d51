/*
 * Response envelope: a success flag plus an optional chat thread payload.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatThreadResponse(
    val success: Boolean = false,
    val data: ChatThreadData? = null,
)
