/*
 * Holds the server's reply to creating a withdrawal: a success flag, a message and optional data.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WithdrawalCreatedResponse(
    val success: Boolean = false,
    val message: String = "",
    val data: WithdrawalCreatedData? = null,
)
