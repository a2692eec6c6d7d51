/*
 * Wraps the device list, and a missing devices key yields an empty list.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceListData(
    val devices: List<DeviceData> = emptyList(),
)
