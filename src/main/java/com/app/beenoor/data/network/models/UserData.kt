/*
 * Holds user profile fields decoded by a Moshi-generated adapter, with @Json mapping snake_case
 * keys to properties.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property declares a default, so any absent key falls back to that default instead of
 * failing decoding.
 */
@JsonClass(generateAdapter = true)
data class UserData(
    val id: String = "",
    val name: String = "",
    val email: String? = null,
    val phone: String? = null,
    val username: String? = null,
    @Json(name = "avatar_url")
    val avatarUrl: String? = null,
    val status: String? = null,
    @Json(name = "referral_code")
    val referralCode: String? = null,
    @Json(name = "login_bonus_awarded")
    val loginBonusAwarded: Boolean = false,
    @Json(name = "joined_at")
    val joinedAt: String? = null,
    @Json(name = "last_login_at")
    val lastLoginAt: String? = null,
)
