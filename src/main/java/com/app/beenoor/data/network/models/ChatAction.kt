/*
 * Describes a chat action that is renderable only as a link or copy type with nonblank label and
 * value.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatAction(
    val type: String = "",
    val label: String = "",
    val value: String = ""
) {
    val isLink: Boolean get() = type == "link"
    val isCopy: Boolean get() = type == "copy"
    val isRenderable: Boolean get() = (isLink || isCopy) && label.isNotBlank() && value.isNotBlank()
}
