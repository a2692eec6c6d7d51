package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonClass

/**
 * Profile edit. A null field is left out of the JSON and stays unchanged on the server.
 */
@JsonClass(generateAdapter = true)
data class UpdateProfileRequest(
    val name: String? = null,
    val email: String? = null,
    val phone: String? = null,
)
