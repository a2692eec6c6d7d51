/*
 * Holds one community chat message as decoded by Moshi, plus derived properties that say how to
 * show its attachment and mentions. Every field has a default, so a JSON object that omits keys
 * still decodes, and the getters read only these fields.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter maps the snake_case keys named in each Json annotation onto the camelCase
 * properties.
 */
@JsonClass(generateAdapter = true)
data class CommunityMessage(
    val id: String = "",
    val channel: String? = null,

    @Json(name = "sender_type") val senderType: String? = null,
    @Json(name = "sender_name") val senderName: String? = null,
    @Json(name = "sender_username") val senderUsername: String? = null,
    @Json(name = "is_staff") val isStaff: Boolean = false,
    @Json(name = "is_mine") val isMine: Boolean = false,

    val body: String? = null,
    @Json(name = "under_review") val underReview: Boolean = false,

    @Json(name = "attachment_url") val attachmentUrl: String? = null,
    @Json(name = "attachment_type") val attachmentType: String? = null,
    @Json(name = "attachment_width") val attachmentWidth: Int? = null,
    @Json(name = "attachment_height") val attachmentHeight: Int? = null,
    @Json(name = "attachment_duration") val attachmentDuration: Int? = null,

    val mentions: List<String>? = null,
    @Json(name = "mentions_me") val mentionsMe: Boolean = false,

    @Json(name = "reply_to") val replyTo: CommunityReplyQuote? = null,

    @Json(name = "created_at") val createdAt: String? = null
) {
    // Falls back to 4:3 when the attachment has no usable dimensions.
    val aspectRatio: Float
        get() {
            val w = attachmentWidth
            val h = attachmentHeight
            // A 1200 by 900 attachment gives 1.333; a zero or negative side skips this branch.
            if (w != null && h != null && w > 0 && h > 0) return w.toFloat() / h.toFloat()
            return 4f / 3f
        }

    /**
     * The type check is exact and case-sensitive, and a blank URL makes this false.
     */
    val hasImage: Boolean
        get() = attachmentType == "IMAGE" && !attachmentUrl.isNullOrBlank()

    val hasVoice: Boolean
        get() = attachmentType == "VOICE" && !attachmentUrl.isNullOrBlank()

    /**
     * A null mentions list gives false, and only an exact "all" entry counts.
     */
    val mentionsEveryone: Boolean
        get() = mentions?.contains("all") == true
}
