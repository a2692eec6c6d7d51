/*
 * Holds one community link button: key, label, caption, target URL and optional icon.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommunityButton(
    val key: String = "",
    val label: String = "",
    val caption: String = "",
    val url: String = "",
    val icon: String? = null,
)
