/*
 * Freeze details for a wallet, defaulting to an empty reason and no end.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WalletFreeze(
    val reason: String = "",
    val code: String? = null,
    val until: String? = null,
    val indefinite: Boolean = false,
)
