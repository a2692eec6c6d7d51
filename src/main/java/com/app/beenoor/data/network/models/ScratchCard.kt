/*
 * Moshi JSON model of a scratch card; @Json maps snake_case keys onto camelCase properties, and
 * every field has a default: an empty string, or null for fromName.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScratchCard(
    val uuid: String = "",
    val source: String = "",
    @Json(name = "source_label") val sourceLabel: String = "",
    @Json(name = "source_description") val sourceDescription: String = "",
    val icon: String = "",
    @Json(name = "earned_on") val earnedOn: String = "",
    @Json(name = "from_name") val fromName: String? = null,
)
