/*
 * Response body holding a success flag and optional device list data.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceListResponse(
    val success: Boolean = false,
    val data: DeviceListData? = null,
)
