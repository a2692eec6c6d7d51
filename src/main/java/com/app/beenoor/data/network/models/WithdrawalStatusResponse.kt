/*
 * Status response model whose fields all have defaults, so any JSON key may be omitted.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WithdrawalStatusResponse(
    val success: Boolean = false,
    val message: String = "",
    val data:    WithdrawalItem?     = null
)
