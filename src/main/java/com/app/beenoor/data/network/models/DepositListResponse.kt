package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonClass

/**
 * Response for deposit list endpoint
 */
@JsonClass(generateAdapter = true)
data class DepositListResponse(
    val success: Boolean = false,
    val data: List<DepositItem> = emptyList(),
    val meta: TransactionMeta? = null
)
