/*
 * Holds the text body of an outgoing chat message; body is required.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendChatRequest(
  val body: String,
)
