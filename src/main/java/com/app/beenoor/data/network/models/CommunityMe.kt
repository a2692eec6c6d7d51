/*
 * Community user identity; username and name default to null when absent.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommunityMe(
    val username: String? = null,
    val name: String? = null,
)
