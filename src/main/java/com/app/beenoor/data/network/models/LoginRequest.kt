/*
 * Carries the credentials and device details sent at login, with snake_case JSON keys for the
 * multi-word fields.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only platform has a default, so the other seven constructor parameters must always be supplied.
 */
@JsonClass(generateAdapter = true)
data class LoginRequest(
    val identifier: String,
    val password: String,
    @Json(name = "device_uuid")  val deviceUuid:  String,
    @Json(name = "device_name")  val deviceName:  String,
    val platform: String = "android",
    @Json(name = "device_model") val deviceModel: String,
    @Json(name = "os_version")   val osVersion:   String,
    @Json(name = "app_version")  val appVersion:  String
)
