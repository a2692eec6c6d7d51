/*
 * Holds one device record with snake_case JSON keys. Every parameter has a default, so absent keys
 * give an empty deviceUuid, a false isActive or null.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceData(
    @Json(name = "device_uuid") val deviceUuid: String = "",
    @Json(name = "device_name") val deviceName: String? = null,
    val platform: String? = null,
    @Json(name = "device_model") val deviceModel: String? = null,
    @Json(name = "app_version") val appVersion: String? = null,
    @Json(name = "is_active") val isActive: Boolean = false,
    @Json(name = "bound_at") val boundAt: String? = null,
    @Json(name = "last_seen_at") val lastSeenAt: String? = null,
) {
    /**
     * Blank names are skipped, so deviceName " " with deviceModel "abc" gives "abc", and both
     * blank or null give "Unknown device".
     */
    val displayName: String
        get() = deviceName?.takeIf { it.isNotBlank() }
            ?: deviceModel?.takeIf { it.isNotBlank() }
            ?: "Unknown device"
}
