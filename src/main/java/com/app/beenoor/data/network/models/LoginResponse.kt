/*
 * Models the login reply with a default on every field and exposes the token, user and first-login
 * flag from the nested data.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginResponse(
    val success: Boolean = false,
    val message: String? = null,
    val data: LoginData? = null
) {
    // Convenience accessors
    val token: String?      get() = data?.token
    val user:  UserData?    get() = data?.user
    /**
     * This is false when data is null.
     */
    val isFirstLogin: Boolean get() = data?.isFirstLogin ?: false
}
