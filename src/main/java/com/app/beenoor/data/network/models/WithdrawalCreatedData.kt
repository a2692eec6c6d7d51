/*
 * Wraps an optional withdrawal item that may be absent or null.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WithdrawalCreatedData(
    val withdrawal: WithdrawalItem? = null
)
