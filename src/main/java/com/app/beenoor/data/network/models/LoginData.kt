/*
 * Holds a login result whose four fields all have defaults, so any of them may be missing from the
 * JSON.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginData(
    val token: String? = null,
    @Json(name = "token_type") val tokenType: String? = null,
    @Json(name = "is_first_login") val isFirstLogin: Boolean = false,
    val user: UserData? = null,
)
