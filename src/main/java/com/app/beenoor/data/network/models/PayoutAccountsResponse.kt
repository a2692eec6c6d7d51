/*
 * Wraps the payout accounts payload together with a success flag.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayoutAccountsResponse(
    val success: Boolean = false,
    val data: PayoutAccountsData? = null,
)
