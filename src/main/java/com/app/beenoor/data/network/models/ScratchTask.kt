/*
 * Immutable JSON model with five fields, each given a default value.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScratchTask(
    val source: String = "",
    val label: String = "",
    val description: String = "",
    val icon: String = "",
    val enabled: Boolean = false
)
