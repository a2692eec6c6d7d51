/*
 * Holds a commission listing response: success flag, item list and optional CommissionMeta.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommissionResponse(
    val success: Boolean = false,
    val data: List<CommissionItem> = emptyList(),
    val meta: CommissionMeta? = null
)
