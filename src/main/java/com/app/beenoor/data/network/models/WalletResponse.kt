/*
 * Response envelope: a success flag, false by default, and optional wallet data.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WalletResponse(
    val success: Boolean = false,
    val data: WalletData? = null,
)
