/*
 * Reply to a chat send: success defaults to false and data to null.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendChatResponse(
    val success: Boolean = false,
    val data: SendChatData? = null,
)
