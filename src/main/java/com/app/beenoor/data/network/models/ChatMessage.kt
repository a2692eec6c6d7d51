/*
 * Models one chat message from the server, with every field defaulted so that sparse JSON still
 * parses, plus derived views for the sender, image and layout.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatMessage(
    val id: String = "",
    @Json(name = "sender_type") val senderType: String = "",
    @Json(name = "sender_name") val senderName: String = "",
    val body: String = "",
    @Json(name = "attachment_url") val attachmentUrl: String? = null,
    @Json(name = "attachment_width") val attachmentWidth: Int? = null,
    @Json(name = "attachment_height") val attachmentHeight: Int? = null,
    @Json(name = "actions") val actionsOrNull: List<ChatAction>? = null,
    @Json(name = "read_at") val readAt: String? = null,
    @Json(name = "created_at") val createdAt: String? = null
) {
    /**
     * Callers can iterate over actions without a null check.
     */
    val actions: List<ChatAction> get() = actionsOrNull ?: emptyList()
    val isMine: Boolean get() = senderType == "user"
    val hasImage: Boolean get() = !attachmentUrl.isNullOrBlank()
    val aspectRatio: Float get() {
        val w = attachmentWidth ?: 0
        val h = attachmentHeight ?: 0
        // Falls back to 4:3 when either dimension is missing or not positive; e.g. 800 by 600
        // gives about 1.333.
        return if (w > 0 && h > 0) w.toFloat() / h.toFloat() else 4f / 3f
    }
}
