/*
 * Immutable JSON model of three fields, each with a default value.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SecurityWarning(
    val hours: Int = 0,
    val warning: String = "",
    val label: String = ""
)
