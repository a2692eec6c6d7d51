/*
 * Holds an optional chat message; an absent message defaults to null.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendChatData(
    val message: ChatMessage? = null,
)
