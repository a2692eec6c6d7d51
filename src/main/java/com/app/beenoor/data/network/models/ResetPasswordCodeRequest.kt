/*
 * Request body pairing an email and a code with a new password and its confirmation, all four as
 * required strings.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResetPasswordCodeRequest(
    val email: String,
    val code: String,
    val password: String,
    @Json(name = "password_confirmation") val passwordConfirmation: String
)
