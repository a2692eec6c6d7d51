/*
 * Wraps the withdrawal data with a success flag; both fields take their defaults when their keys
 * are absent.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WithdrawalMethodsResponse(
    val success: Boolean = false,
    val data: WithdrawalMethodsData? = null
)
