/*
 * One conversation's thread: identifiers, unread count, open flag and messages, each falling back
 * to its default when its JSON key is absent.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatThreadData(
    @Json(name = "conversation_id") val conversationId: String = "",
    val channel: String = "",
    val unread: Int = 0,
    @Json(name = "is_open") val isOpen: Boolean = true,
    val messages: List<ChatMessage> = emptyList(),
)
