/*
 * Request body carrying one device UUID, serialized under the key device_uuid.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReleaseDeviceRequest(
    @Json(name = "device_uuid") val deviceUuid: String
)
