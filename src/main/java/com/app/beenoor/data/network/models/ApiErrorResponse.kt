/*
 * An error reply with a code and message, success defaulting to false, and optional per-key
 * message lists.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiErrorResponse(
    val success: Boolean = false,
    val code: String,
    val message: String,
    val errors: Map<String, List<String>>? = null
)
