/*
 * Represents a page of withdrawals with a success flag and optional meta; every property has a
 * default.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WithdrawalListResponse(
    val success: Boolean = false,
    val data: List<WithdrawalItem> = emptyList(),
    val meta: TransactionMeta? = null
)
