/*
 * Every field has a default, so absent keys yield false, an empty message and a null item.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DepositStatusResponse(
    val success: Boolean = false,
    val message: String = "",
    val data: DepositItem? = null
)
