/*
 * Holds a user's colony data; every field has a default, so an empty JSON object gives no colony,
 * an empty list and a count of 0.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyColonyData(
    @Json(name = "has_colony")    val hasColony:    Boolean = false,
    val colony:       UserColonyDetails? = null,
    val colonies:     List<UserColonyDetails> = emptyList(),
    @Json(name = "colony_count")  val colonyCount:  Int = 0
)
